/*
 * Makes sure a Play Billing client is connected, turning the callback-based connection handshake
 * into a suspending call. ensureConnected starts a connection only when the client is not ready,
 * waits for ConnectionListener to resume the suspended coroutine with the setup result, and throws
 * when that result is not OK.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Ensure billing client connected
 */
suspend fun ensureConnected(billingClient: BillingClient) {
    // If the client is already ready, takeUnless yields null and nothing else runs; otherwise a
    // non-zero code such as 3 ends in a Throwable reading "Connection, response code: 3".
    billingClient.takeUnless { it.isReady }
        ?.startConnection()
        ?.takeUnless { it.responseCode == 0 }
        ?.let { billingResult ->
            throw Throwable("Connection, response code: ${billingResult.responseCode}")
        }
}

/**
 * Start billing client connection
 */
private suspend fun BillingClient.startConnection(): BillingResult =
    withContext(Dispatchers.Main) {
        // The caller stays suspended here until onBillingSetupFinished resumes this continuation
        // with the setup result.
        suspendCoroutine { continuation ->
            startConnection(
                ConnectionListener(continuation)
            )
        }
    }

/**
 * Start connection listener
 */
class ConnectionListener(
    private val continuation: Continuation<BillingResult>
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        continuation.resume(result)
    }

    override fun onBillingServiceDisconnected() { }
}
