/*
 * Turns a billing result into an exception unless its response code is OK, so callers can treat a
 * normal return as success.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** Fails with the billing response when Google Play did not answer OK. */
fun handleResult(result: BillingResult) {
    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
        throw IllegalStateException("Billing response ${result.responseCode}: ${result.debugMessage}")
    }
}
