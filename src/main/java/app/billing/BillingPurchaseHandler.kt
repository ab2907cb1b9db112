/*
 * Runs the ad-free purchase flow and restores past purchases through the Play Billing client. A
 * purchase can arrive by two paths: Play calls purchaseListener after a billing flow, or restore
 * queries the owned purchases. Both paths pass each purchase to acknowledgePurchase, which
 * refreshes the purchase store and acknowledges the purchase. buy and restore return a Result
 * instead of throwing, so callers must check it.
 */
package app.billing

import activityholder.ActivityHolder
import android.content.ActivityNotFoundException
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.PurchasesUpdatedListener
import app.sync4.PurchaseStore
import billing.handleResult
import billing.productIdFor
import billing.queryAdFreePurchases
import billing.queryInAppPurchases
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The BillingPurchaseHandler class is responsible for handling in-app billing purchases,
 * specifically for the purchase and restoration of "Ad-Free" items.
 *
 * @param context The application context used for initializing the billing client.
 * @param manager Provides the current activity used to launch the billing flow.
 * @param purchasePreference The store that is refreshed when an ad-free purchase is found.
 */
class BillingPurchaseHandler(
    context: Context,
    private val manager: ActivityHolder,
    private val purchasePreference: PurchaseStore
) : BillingRepository {

    // Listener that handles the result of in-app billing purchases.
    private val purchaseListener = PurchasesUpdatedListener { result, purchaseList ->
        // Ensure the result is OK and the purchase list is not null.
        if (result.responseCode == 0 && purchaseList != null) {
            // Handle each purchase in the list.
            for (purchase in purchaseList) {
                // The listener is not a suspend function, so each purchase is handed to
                // acknowledgePurchase in its own coroutine.
                GlobalScope.launch { acknowledgePurchase(purchase) }
            }
        }
    }

    // Initialize the BillingClient for the app to interact with the Google Play Billing Library.
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(purchaseListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .build()

    /**
     * Builds the parameters required to acknowledge a purchase.
     *
     * @param purchase The purchase to be acknowledged.
     * @return The acknowledge parameters containing the purchase token.
     */
    private fun buildAcknowledgeParams(purchase: Purchase): AcknowledgePurchaseParams {
        // Play finds the purchase to acknowledge by its purchase token alone.
        return AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
    }

    /**
     * Builds the billing flow parameters for the given product.
     *
     * @param productDetails The details of the product to purchase.
     * @return The BillingFlowParams object containing the product details.
     */
    private fun buildQueryProductDetailsParams(productDetails: ProductDetails): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                )
            )
            .build()
    }

    /**
     * If the purchase matches the ad-free product and has completed, the purchase store is refreshed and the
     * purchase is acknowledged unless it has been acknowledged already.
     *
     * @param purchase The purchase to acknowledge.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        // Pending purchases, which enablePendingPurchases allows, are skipped here until Play
        // reports them as PURCHASED. Purchases of other products are skipped as well.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.contains(RemoveAdsProduct.REMOVE_AD.productIdFor())
        ) {
            // The store is refreshed even when the purchase was acknowledged earlier. This lets
            // restore bring back ad-free state for an old purchase.
            purchasePreference.refresh()
            // Purchases that are already acknowledged are not sent again, so repeated restore
            // calls make no extra acknowledge requests.
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(buildAcknowledgeParams(purchase)) { }
            }
        }
    }

    /**
     * A success result only means the billing flow was launched. The purchase itself arrives later
     * through purchaseListener.
     */
    override suspend fun buy(product: RemoveAdsProduct): Result<Unit> {
        return try {
            val params = queryAdFreePurchases(billingClient)
            // If no activity is available, the code throws before the flow starts, and the catch
            // below turns this into a failure.
            val activity = manager.getActivityOrNull() ?: throw ActivityNotFoundException()
            val result = withContext(Dispatchers.Main) {
                // The billing flow is launched on the main thread. params.first() throws if the
                // product query returned an empty list, and that also becomes a failure.
                billingClient.launchBillingFlow(activity, buildQueryProductDetailsParams(params.first()))
            }
            handleResult(result)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun restore(): Result<Unit> {
        return try {
            val purchases = queryInAppPurchases(billingClient)
            // Purchases are handled one after another in this coroutine. An exception from any of
            // them stops the loop and makes the whole restore fail.
            purchases.forEach { purchase -> acknowledgePurchase(purchase) }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // Consuming products is not supported; this always fails.
    override suspend fun consume(product: RemoveAdsProduct): Result<Unit> {
        return Result.failure(Throwable())
    }
}
