/*
 * Callback receiving a billing result with the untyped purchases list.
 */
package app.billing2;

import java.util.List;

public interface PurchasesListener {

    public void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchases);
}
