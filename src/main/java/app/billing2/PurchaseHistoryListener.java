/*
 * Callback receiving a billing result with the untyped purchase-history list.
 */
package app.billing2;

import java.util.List;

public interface PurchaseHistoryListener {

    public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult, List purchaseHistory);
}
