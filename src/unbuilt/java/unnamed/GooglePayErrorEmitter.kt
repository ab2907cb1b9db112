/*
 * Resets TokenPaymentViewModel's button state to Idle and then emits an ErrorResult that wraps
 * SdkException 2008 onto the view model's token payment events.
 */
package unnamed

import com.velvetec.ecomsdk.data.error.SdkException
import kotlinx.coroutines.CoroutineScope

class GooglePayErrorEmitter(
    private val viewModel: TokenPaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = ButtonState.Idle
        viewModel.tokenPaymentEvent.emit(
            ErrorResult(
                SdkException(
                    2008,
                    "GooglePay token can not be empty."
                )
            )
        )
    }
}
