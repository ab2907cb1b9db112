/*
 * Card networks, each with the full number length and the leading-digit prefixes that identify it.
 * Unknown has no prefixes and length 16, so no prefix can ever select it.
 */
package com.velvetec.ecomsdk.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Card networks told apart by the number's first digits, with the length of a full number.
 * CardUtils relies on the order: 0 and 3 are grouped 4-6-5, 4 to 6 have icons, the first matching
 * prefix wins.
 */
public enum CardBrand {
    AmericanExpress(15, "34", "37"),
    Discover(16, "6011", "65"),
    Jcb(16, "35"),
    /**
     * DinersClub is the only 14-digit brand. Its six three-digit prefixes 300 to 305 are listed
     * individually, alongside 36 and 38.
     */
    DinersClub(14, "300", "301", "302", "303", "304", "305", "36", "38"),
    Visa(16, "4"),
    MasterCard(16, "51", "52", "53", "54", "55", "22", "23", "24", "25", "26", "27"),
    Prostir(16, "9804"),
    Unknown(16);

    /**
     * Both fields are public and also returned unchanged by the two getters.
     */
    public final List<String> prefixes;
    public final int length;

    CardBrand(int length, String... prefixes) {
        this.length = length;
        // No prefixes give an immutable empty list. Otherwise Arrays.asList wraps the array in a
        // fixed-size list that rejects add and remove.
        this.prefixes = prefixes.length == 0 ? Collections.emptyList() : Arrays.asList(prefixes);
    }

    public List<String> getPrefixes() {
        return prefixes;
    }

    public int getCardLength() {
        return length;
    }
}
