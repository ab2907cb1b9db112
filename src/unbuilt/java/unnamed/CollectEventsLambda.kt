/*
 * Passes each screen event from the view model to a collector bound to that same view model.
 */
package unnamed

class CollectEventsLambda(
  private val viewModel: PayBillsViewModel
) {
  suspend operator fun invoke() {
    viewModel.screenEvents.collect(ScreenEventCollector(viewModel))
  }
}
