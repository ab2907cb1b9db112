package com.velvetec.ecomsdk.ui.card;

import j10.a_2;
import j10.b_2;

/**
 * Declaration order sets each constant's ordinal; inserting a constant shifts the ones after it.
 */
public enum CardPaymentMethod {
    GPay,
    Card,
    Both,
    Three;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
