package unnamed

/**
 * Sets Option1Loading before calling proceedPayment, so the loading state is already in place
 * while the payment runs.
 */
internal suspend fun ShowLoadingCoroutine(paymentViewModel: PaymentViewModel) {
    paymentViewModel.paymentState.value = ButtonState.Option1Loading
    paymentViewModel.proceedPayment()
}
