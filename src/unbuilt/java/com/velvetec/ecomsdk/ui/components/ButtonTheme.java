package com.velvetec.ecomsdk.ui.components;

import j10.a_2;
import j10.b_2;

public enum ButtonTheme {
    /**
     * The stored int is separate from ordinal: Dark gives 1 and Light gives 2, not 0 and 1.
     */
    Dark(1),
    Light(2);

    private static final a_2 $ENTRIES = b_2.a(values());
    private final int value;

    ButtonTheme(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
