/*
 * Enumerates the purchasable remove-ads products as the single REMOVE_AD constant, with Kotlin's
 * entries list built from values().
 */
package app.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoveAdsProduct {
    REMOVE_AD;

    private static final EnumEntries<? extends RemoveAdsProduct> entries = EnumEntriesKt.enumEntries(values());
}
