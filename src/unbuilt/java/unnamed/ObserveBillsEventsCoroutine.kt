/*
 * Handles each bills event with a BillsEventCollector bound to the same view model.
 */
package unnamed

internal suspend fun observeBillsEventsCoroutine(viewModel: PayBillsViewModel) {
    viewModel.billsEvents.collect(BillsEventCollector(viewModel))
}
