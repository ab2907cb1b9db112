/*
 * Enumerates screen identifiers with lowercase labels exposed by getValue, and getEntries returns
 * them as an EnumEntries list built once.
 */
package com.velvetec.ecomsdk.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenName {
    CardPayment("card payment"),
    CardSave("card save"),
    TokenPayment("token payment"),
    TokenTransfer("token transfer"),
    Commission("commission"),
    /**
     * Labels differ from the ButtonName ones: Verification2D is "2d verification" while the button
     * is "2d verify", so the two enums cannot be matched by label.
     */
    Verification3D("3d verification"),
    Verification2D("2d verification"),
    Error("error"),
    Success("success");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ScreenName(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
