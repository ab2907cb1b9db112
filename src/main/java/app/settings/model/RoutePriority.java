/*
 * Lists the route priority options, each carrying a fixed lowercase string that getValue returns;
 * for example, FAST yields "fast". getEntries exposes all three constants as an EnumEntries list
 * in declaration order.
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoutePriority {

    OPTIMAL("optimal"),
    FAST("fast"),
    CHEAP("cheap");

    private static final EnumEntries<RoutePriority> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private RoutePriority(String value) {
        this.value = value;
    }

    public static EnumEntries<RoutePriority> getEntries() {

        return RoutePriority.entries;
    }

    public final String getValue() {

        return this.value;
    }
}
