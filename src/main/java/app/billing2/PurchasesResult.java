/*
 * Immutable pairing of a billing result with its raw purchases list, which is stored by reference
 * rather than copied, so later changes by the caller show through getPurchases.
 */
package app.billing2;

import java.util.List;

public final class PurchasesResult {

    private final com.android.billingclient.api.BillingResult billingResult;
    private final List purchases;

    public PurchasesResult(
            com.android.billingclient.api.BillingResult billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    /** Returns the {@link com.android.billingclient.api.BillingResult} of the result. */
    public final com.android.billingclient.api.BillingResult getBillingResult() {
        return billingResult;
    }

    /** Returns the list of purchases. */
    public final List getPurchases() {
        return purchases;
    }
}
