/*
 * Sets the button state to Option2Loading first, then signals successChannel.
 */
package unnamed

private suspend fun emitOptionLoading(viewModel: PayBillsViewModel) {
    viewModel.paymentStateFlow.value = PayBillsButtonState.Option2Loading
    viewModel.successChannel.emit(Unit)
}
