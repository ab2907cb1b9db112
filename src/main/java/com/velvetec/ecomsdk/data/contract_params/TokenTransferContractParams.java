/*
 * Carries the token transfer parameters plus the receipt-screen and return-after-error flags as an
 * immutable value exposed through getters. The constructor taking a mask decides which flags fall
 * back to true and then delegates, so field assignment happens only in the three-argument
 * constructor.
 */
package com.velvetec.ecomsdk.data.contract_params;

import com.velvetec.ecomsdk.data.TokenTransferParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TokenTransferContractParams {
    public static final int $stable = 0;

    private final TokenTransferParams transferParams;
    private final boolean showReceiptScreen;
    private final boolean returnToDetailsAfterErrorEnabled;

    public TokenTransferContractParams(
            TokenTransferParams transferParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled
    ) {
        this.transferParams = transferParams;
        this.showReceiptScreen = showReceiptScreen;
        this.returnToDetailsAfterErrorEnabled = returnToDetailsAfterErrorEnabled;
    }

    // Bits 2 and 4 of mask make the matching flag default to true
    public TokenTransferContractParams(
            TokenTransferParams transferParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // For instance, mask 2 makes showReceiptScreen true and leaves
        // returnToDetailsAfterErrorEnabled as passed, while mask 0 keeps both arguments.
        // transferParams is forwarded untouched for any mask value.
        this(transferParams, (mask & 2) != 0 ? true : showReceiptScreen, (mask & 4) != 0 ? true : returnToDetailsAfterErrorEnabled);
    }

    public final boolean getReturnToDetailsAfterErrorEnabled() {
        return returnToDetailsAfterErrorEnabled;
    }

    public final boolean getShowReceiptScreen() {
        return showReceiptScreen;
    }

    public final TokenTransferParams getTransferParams() {
        return transferParams;
    }

    @Override
    public String toString() {
        return "TokenTransferContractParams(transferParams=" + transferParams + ", showReceiptScreen="
                + showReceiptScreen + ", returnToDetailsAfterErrorEnabled=" + returnToDetailsAfterErrorEnabled + ")";
    }
}
