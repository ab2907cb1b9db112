package unnamed

/**
 * Suspends while each stateFlow value goes to a CompletionCollector wrapping listener.
 */
internal suspend fun ObserveStateCoroutine(
    viewModel: SaveCardDetailsViewModel,
    listener: StateListener
) {
    viewModel.stateFlow.collect(CompletionCollector(listener))
}
