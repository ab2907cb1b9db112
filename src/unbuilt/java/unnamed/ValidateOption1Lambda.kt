/*
 * Sets a loading state, then sends a receipt to the given email and phone. It emits the service's
 * result to the receipt channel, or false if the call throws.
 */
package unnamed

class ValidateOption1Lambda(
  private val viewModel: PaymentViewModel,
  private val email: String,
  private val phone: String
) {
  suspend operator fun invoke() {
    viewModel.paymentState.value = PaymentState.Option1Loading
    val result = runCatching {
      viewModel.sendReceiptService.sendReceipt(email, phone)
    }
    if (result.isSuccess) {
      viewModel.receiptChannel.emit(result.getOrThrow())
    }
    if (result.isFailure) {
      viewModel.receiptChannel.emit(false)
    }
  }
}
