/*
 * On an empty Google Pay token, resets the button to Idle and then emits an ErrorResult carrying
 * SDK error 2008.
 */
package unnamed

import com.velvetec.ecomsdk.data.error.SdkException

internal suspend fun googlePayTokenEmptyCoroutine(viewModel: CardFormViewModel) {
    viewModel.stateFlow.value = ButtonState.Idle
    viewModel.screenFlow.emit(ErrorResult(SdkException(2008, "GooglePay token can not be empty.")))
}
