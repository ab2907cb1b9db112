/*
 * Names the nine menu destinations a press can report; entries lists them in declaration order.
 */
package city.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuEvent {
    LOGIN,
    NEARBY,
    COMPILE,
    ROUTE_LIST,     // маршруты
    ALERT_LIST,     // оповещения
    FAVORITE_LIST,  // избранное
    OFFLINE_MAP, TRANSIT_CARD, SETTINGS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
