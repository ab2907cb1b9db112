/*
 * Callback receiving a billing result with the untyped SKU details list.
 */
package app.billing2;

import java.util.List;

public interface SkuDetailsListener {

    public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List skuDetails);
}
