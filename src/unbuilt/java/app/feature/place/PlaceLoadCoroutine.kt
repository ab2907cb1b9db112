package app.feature.place

/**
 * Coroutine body launched by [PlaceStoreFactory.ExecutorImpl] to load places.
 */
private class PlaceLoadCoroutine(
    private val executor: PlaceStoreFactory.ExecutorImpl,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    /**
     * Delegates to the executor with the three arguments in the order they were captured.
     */
    suspend operator fun invoke() {
        executor.loadPlaces(first, second, third)
    }
}
