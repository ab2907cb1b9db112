/*
 * Runs one top-up payment on the main thread. It sets the SDK's language and chooses the token
 * contract when the params carry a saved bank card, or the card contract otherwise. It launches
 * that contract through the current activity's result registry and suspends until the SDK's screen
 * returns a PaymentResult. A success with a bill becomes the bill's token and mask as a BankCard,
 * or null when no token came back. Anything else becomes a failure that carries the SDK's message.
 */
package payment.external

import activityholder.ActivityHolder
import androidx.activity.result.contract.ActivityResultContract
import app.data.BankCard
import app.settings.model.Language
import app.settings2.LanguageSettings
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.CardPaymentParams
import com.velvetec.ecomsdk.data.TokenPaymentParams
import com.velvetec.ecomsdk.data.contract_params.CardPaymentContractParams
import com.velvetec.ecomsdk.data.contract_params.TokenPaymentContractParams
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import com.velvetec.ecomsdk.ui.card.CardPaymentContract
import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentContract
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import payment.velvetec.VelvetecParams
import payment.velvetec.VelvetecProcessor

/**
 * Pays a transport card's top-up through the card-payment SDK from the current activity: a token
 * payment with the saved bank card when one is chosen, else a card payment. The result is the bank
 * card the gateway issued a token for (to be saved), null when it issued none.
 */
class ExternalPaymentService(
    private val activityHolder: ActivityHolder,
    private val languageSettings: LanguageSettings,
) : VelvetecProcessor {

    /**
     * Main is used because the activity's result registry is registered with and launched from
     * inside this block.
     */
    override suspend fun process(velvetecParams: VelvetecParams): Result<BankCard?> = withContext(Dispatchers.Main) {
        VelvetecSDK.setLanguage(language())
        val card = velvetecParams.bankCard
        val result = if (card != null) {
            launch(TokenPaymentContract(), TokenPaymentContractParams(
                TokenPaymentParams(
                    velvetecParams.payeeId, velvetecParams.number, false, CURRENCY,
                    velvetecParams.attribute1, velvetecParams.attribute2, velvetecParams.attribute3,
                    velvetecParams.attribute4, "", velvetecParams.amount, card.cardMask, card.cardToken,
                    velvetecParams.number,
                ),
                true, false,
            ))
        } else {
            launch(CardPaymentContract(), CardPaymentContractParams(
                CardPaymentParams(
                    velvetecParams.payeeId, velvetecParams.number, false, CURRENCY,
                    velvetecParams.attribute1, velvetecParams.attribute2, velvetecParams.attribute3,
                    velvetecParams.attribute4, "", velvetecParams.amount, velvetecParams.number, language(),
                ),
                true, false,
            ))
        }
        val bill = result.bill
        when {
            // A success whose bill has a token gives success(BankCard(token, mask)). A success
            // whose token is null gives success(null), so there is nothing to save. A success
            // without a bill, or no success at all, gives a failure.
            result.isSuccess && bill != null -> Result.success(bill.token?.let { BankCard(it, bill.cardMask) })
            else -> Result.failure(Throwable(result.message))
        }
    }

    // The SDK's screen runs as an activity; its result comes back to the current activity.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <I> launch(contract: ActivityResultContract<I, *>, input: I): PaymentResult =
        suspendCancellableCoroutine { continuation ->
            val registry = activityHolder.activity.activityResultRegistry
            // Declared before registering so that the callback, which is written before register
            // returns, can reach the launcher and unregister it after its single result.
            var launcher: androidx.activity.result.ActivityResultLauncher<I>? = null
            // A random key per call keeps each payment's registration apart from earlier or
            // concurrent ones in the same registry.
            launcher = registry.register("velvetec-" + UUID.randomUUID(), contract) { result ->
                launcher?.unregister()
                continuation.resume(result as PaymentResult)
            }
            // If the waiting coroutine is cancelled, the registration is removed, so no callback
            // stays behind for it.
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(input)
        }

    /**
     * SYSTEM sends the device locale's language code. Any other setting sends its enum constant's
     * name in lower case, using Locale.ROOT so the device locale cannot change the result.
     */
    private fun language(): String = when (languageSettings.language.value) {
        Language.SYSTEM -> Locale.getDefault().language
        else -> languageSettings.language.value.name.lowercase(Locale.ROOT)
    }

    private companion object {
        const val CURRENCY = "UAH"
    }
}
