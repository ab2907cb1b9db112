/*
 * Bundles the card payment parameters with two screen-flow flags into an immutable value whose
 * getters only read fields set once at construction. The five-argument constructor resolves
 * defaults from a bit mask and then delegates to the three-argument one, so every instance ends up
 * in the same three field assignments.
 */
package com.velvetec.ecomsdk.data.contract_params;

import com.velvetec.ecomsdk.data.CardPaymentParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardPaymentContractParams {
    public static final int $stable = 0;

    private final CardPaymentParams paymentParams;
    private final boolean showReceiptScreen;
    private final boolean returnToDetailsAfterErrorEnabled;

    public CardPaymentContractParams(
            CardPaymentParams paymentParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled
    ) {
        this.paymentParams = paymentParams;
        this.showReceiptScreen = showReceiptScreen;
        this.returnToDetailsAfterErrorEnabled = returnToDetailsAfterErrorEnabled;
    }

    // Bits 2 and 4 of mask make the matching flag default to true
    public CardPaymentContractParams(
            CardPaymentParams paymentParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Example: mask 6 forces both flags to true whatever was passed, mask 2 forces only
        // showReceiptScreen, and mask 0 keeps both arguments. Bit 1 is never checked, so
        // paymentParams is always taken exactly as given.
        this(paymentParams, (mask & 2) != 0 ? true : showReceiptScreen, (mask & 4) != 0 ? true : returnToDetailsAfterErrorEnabled);
    }

    public final CardPaymentParams getPaymentParams() {
        return paymentParams;
    }

    public final boolean getReturnToDetailsAfterErrorEnabled() {
        return returnToDetailsAfterErrorEnabled;
    }

    public final boolean getShowReceiptScreen() {
        return showReceiptScreen;
    }

    @Override
    public String toString() {
        return "CardPaymentContractParams(paymentParams=" + paymentParams + ", showReceiptScreen=" + showReceiptScreen
                + ", returnToDetailsAfterErrorEnabled=" + returnToDetailsAfterErrorEnabled + ")";
    }
}
