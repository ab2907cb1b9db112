/*
 * Fetches the user's in-app purchases as a suspending call. queryInAppPurchases first connects
 * through ensureConnected, then queries on the main dispatcher with in-app query params,
 * suspending until PurchasesListener resumes with the billing result and purchase list. The result
 * is passed to handleResult and only the list is returned.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Query in app purchases and return purchases
 */
suspend fun queryInAppPurchases(billingClient: BillingClient): List<Purchase> =
    billingClient
        .also { ensureConnected(it) }
        .fetchInAppPurchases()
        .also { (billingResult, _) -> handleResult(billingResult) }
        .second

/**
 * Fetch in app purchases and return billing result with purchase list
 */
private suspend fun BillingClient.fetchInAppPurchases(): Pair<BillingResult, List<Purchase>> =
    withContext(Dispatchers.Main) {
        // The coroutine stays suspended until onQueryPurchasesResponse resumes it with the result
        // and purchases paired.
        suspendCoroutine { continuation ->
            queryPurchasesAsync(
                inAppQueryParams(),
                PurchasesListener(continuation)
            )
        }
    }

/**
 * Build query params for in app purchases
 */
fun inAppQueryParams() =
    buildInAppParams()

/**
 * Build in-app params
 */
private fun buildInAppParams() =
    QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()

/**
 * Purchase query result listener
 */
class PurchasesListener(
    private val continuation: Continuation<Pair<BillingResult, List<Purchase>>>
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        // Pairing result and list lets queryInAppPurchases hand the result to handleResult before
        // taking the list through second.
        continuation.resume(result to purchases)
    }
}
