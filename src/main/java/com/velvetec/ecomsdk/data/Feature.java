/*
 * Lists four features, each with a lowercase label from getValue, plus a cached EnumEntries list
 * from getEntries.
 */
package com.velvetec.ecomsdk.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Feature {
    /**
     * These four labels equal the first four ScreenName labels, so comparing strings alone cannot
     * tell a feature from a screen.
     */
    CardPayment("card payment"),
    CardSave("card save"),
    TokenPayment("token payment"),
    TokenTransfer("token transfer");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Feature(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
