/*
 * Forwards each success event from the bills view model to the listener through a
 * SuccessEventCollector.
 */
package unnamed

internal suspend fun collectEventsCoroutine(
    viewModel: PayBillsViewModel,
    listener: StateListener,
) {
    viewModel.successEvents.collect(SuccessEventCollector(listener))
}
