/*
 * Enumerates card payment method choices that carry no values; getEntries returns the constants in
 * declaration order, GPay first and Three last.
 */
package com.velvetec.ecomsdk.ui.card;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardPaymentMethod {
    GPay,
    Card,
    Both,
    Three;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
