/*
 * Looks up store details for the remove-ads product. queryAdFreePurchases connects through
 * ensureConnected, builds a details query holding one in-app product whose id comes from
 * productIdFor, and suspends on the main dispatcher until ProductDetailsListener resumes with the
 * billing result and details list. The result goes to handleResult, and the details list is
 * returned with null entries dropped.
 */
package billing

import app.billing.RemoveAdsProduct
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Query ad free product details
 */
suspend fun queryAdFreePurchases(billingClient: BillingClient): List<ProductDetails> =
    billingClient
        .also { ensureConnected(it) }
        .queryProductsDetails(buildQueryParams())
        .also { (billingResult, _) -> handleResult(billingResult) }
        .second
        .filterNotNull()

/**
 * Build query params for ad free product
 */
private fun buildQueryParams() =
    QueryProductDetailsParams.newBuilder()
        .setProductList(
            listOf(
                buildProductParams()
            )
        )
        .build()

/**
 * Build product params for ad free feature
 */
private fun buildProductParams() =
    QueryProductDetailsParams.Product.newBuilder()
        .setProductId(RemoveAdsProduct.REMOVE_AD.productIdFor())
        .setProductType(BillingClient.ProductType.INAPP)
        .build()

/**
 * Query products details
 */
private suspend fun BillingClient.queryProductsDetails(
    queryParams: QueryProductDetailsParams
): Pair<BillingResult, List<ProductDetails>> =
    withContext(Dispatchers.Main) {
        // Bridges the callback API: the caller suspends here until onProductDetailsResponse
        // resumes this continuation.
        suspendCoroutine { continuation ->
            queryProductDetailsAsync(
                queryParams,
                ProductDetailsListener(continuation)
            )
        }
    }

/**
 * Remove ad product detail listener
 */
class ProductDetailsListener(
    private val continuation: Continuation<Pair<BillingResult, List<ProductDetails>>>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        details: List<ProductDetails>
    ) {
        // Result and details travel as a Pair; queryAdFreePurchases destructures it to pass the
        // result to handleResult and keeps the second element.
        continuation.resume(
            result to details
        )
    }
}

/**
 * Store product id of the given product
 */
fun RemoveAdsProduct.productIdFor(): String =
    when (this) {
        // REMOVE_AD maps to the store product id "ad_free", which buildProductParams puts into the
        // details query.
        RemoveAdsProduct.REMOVE_AD -> "ad_free"
    }
