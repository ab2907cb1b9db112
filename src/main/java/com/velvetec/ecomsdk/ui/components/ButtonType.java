/*
 * Wallet button kinds, each holding a fixed int from 1 to 8 that getValue returns. getEntries
 * exposes the constants in declaration order.
 */
package com.velvetec.ecomsdk.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonType {
    /**
     * The stored int is the wallet button type the PayButton takes.
     */
    Buy(1),
    Book(2),
    Checkout(3),
    Donate(4),
    Order(5),
    Pay(6),
    Subscribe(7),
    Plain(8);

    /**
     * Built once from values(), so every getEntries call returns the same list object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ButtonType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
