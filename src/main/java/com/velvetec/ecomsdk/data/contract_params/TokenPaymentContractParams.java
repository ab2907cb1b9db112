/*
 * Holds the token payment parameters together with the receipt-screen and return-after-error flags
 * as an immutable value, read back only through getters. The mask-taking constructor resolves the
 * flag defaults first and hands everything to the plain constructor, which is the single place the
 * fields are assigned.
 */
package com.velvetec.ecomsdk.data.contract_params;

import com.velvetec.ecomsdk.data.TokenPaymentParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TokenPaymentContractParams {
    public static final int $stable = 8;

    private final TokenPaymentParams paymentParams;
    private final boolean showReceiptScreen;
    private final boolean returnToDetailsAfterErrorEnabled;

    public TokenPaymentContractParams(
            TokenPaymentParams paymentParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled
    ) {
        this.paymentParams = paymentParams;
        this.showReceiptScreen = showReceiptScreen;
        this.returnToDetailsAfterErrorEnabled = returnToDetailsAfterErrorEnabled;
    }

    // Bits 2 and 4 of mask make the matching flag default to true
    public TokenPaymentContractParams(
            TokenPaymentParams paymentParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Worked example: mask 4 turns returnToDetailsAfterErrorEnabled true while
        // showReceiptScreen keeps its argument, and mask 6 turns both true. Bit 1 is not tested,
        // so paymentParams always passes through unchanged.
        this(paymentParams, (mask & 2) != 0 ? true : showReceiptScreen, (mask & 4) != 0 ? true : returnToDetailsAfterErrorEnabled);
    }

    public final TokenPaymentParams getPaymentParams() {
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
        return "TokenPaymentContractParams(paymentParams=" + paymentParams + ", showReceiptScreen=" + showReceiptScreen
                + ", returnToDetailsAfterErrorEnabled=" + returnToDetailsAfterErrorEnabled + ")";
    }
}
