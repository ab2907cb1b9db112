/*
 * Payment step contract: success holds the card to save or null, and failure holds the reason.
 */
package payment.velvetec

import app.data.BankCard

/**
 * Suspending call; the result comes back through the continuation or as the return value.
 */
interface VelvetecProcessor {
    suspend fun process(velvetecParams: VelvetecParams): Result<BankCard?>
}
