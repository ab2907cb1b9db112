/*
 * Enumerates button identifiers, each carrying a lowercase label that getValue returns. getEntries
 * gives the constants as an EnumEntries list built once from values().
 */
package com.velvetec.ecomsdk.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonName {
    /**
     * Names and labels need not match: CardPrivat is labelled "privat gateway" and Verify2D "2d
     * verify". Read the label with getValue rather than deriving it from name().
     */
    CardPrivat("privat gateway"),
    CardGPay("card gpay"),
    CardPayProceed("card pay proceed"),
    CardSaveProceed("card save proceed"),
    CardSaveBillsProceed("card save bills proceed"),
    TokenGPay("token gpay"),
    TokenPayProceed("token pay proceed"),
    TokenTransferProceed("token transfer proceed"),
    Verify2D("2d verify"),
    CommissionProceed("commission proceed"),
    ErrorReturn("error return"),
    SuccessSave("success save"),
    SuccessSend("success send");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ButtonName(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
