/*
 * Pairs two button themes with integer codes, Dark as 1 and Light as 2, returned by getValue.
 */
package com.velvetec.ecomsdk.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonTheme {
    Dark(1),
    Light(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The codes start at 1 while ordinals start at 0, so use getValue rather than ordinal()
     * wherever the number matters.
     */
    private final int value;

    ButtonTheme(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
