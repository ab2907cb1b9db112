package com.velvetec.ecomsdk.data;

import j10.a_2;
import j10.b_2;

/**
 * Labels match the first four ScreenName labels, so a feature and its screen share the same
 * string.
 */
public enum Feature {
    CardPayment("card payment"),
    CardSave("card save"),
    TokenPayment("token payment"),
    TokenTransfer("token transfer");

    /**
     * Built once from values() in declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    Feature(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
