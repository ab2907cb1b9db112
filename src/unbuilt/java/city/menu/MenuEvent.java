package city.menu;

import kg.a_2;
import kg.b_2;

/**
 * The order of constants fixes their ordinals; reordering changes ordinal-based uses.
 */
public enum MenuEvent {
    LOGIN,
    NEARBY,
    COMPILE,
    ROUTE_LIST,     // маршруты
    ALERT_LIST,     // оповещения
    FAVORITE_LIST,  // избранное
    OFFLINE_MAP, TRANSIT_CARD, SETTINGS;

    /**
     * Entry list built once from values().
     */
    private static final a_2 entries = b_2.a(values());
}
