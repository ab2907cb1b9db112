package com.velvetec.ecomsdk.data;

import j10.a_2;
import j10.b_2;

/**
 * Labels are free text; Verification3D maps to "3d verification", with the digit first.
 */
public enum ScreenName {
    CardPayment("card payment"),
    CardSave("card save"),
    TokenPayment("token payment"),
    TokenTransfer("token transfer"),
    Commission("commission"),
    Verification3D("3d verification"),
    Verification2D("2d verification"),
    Error("error"),
    Success("success");

    /**
     * Built once from values() in declaration order, so reordering constants changes entry order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    ScreenName(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
