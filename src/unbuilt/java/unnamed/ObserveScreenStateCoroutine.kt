/*
 * Collects bill events from the screen view model into a collector built around that same view
 * model.
 */
package unnamed

class ObserveScreenStateCoroutine(
    private val screenViewModel: ScreenViewModel
) {

    suspend fun invoke() {
        screenViewModel.billsEvents.collect(
            ViewModelStateCollector(
                screenViewModel,
            )
        )
    }
}
