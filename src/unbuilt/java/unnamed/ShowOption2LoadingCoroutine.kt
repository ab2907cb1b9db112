package unnamed

/**
 * Sets Option2Loading first, then emits Unit on loadingChannel to signal that loading has started.
 */
internal suspend fun ShowOption2LoadingCoroutine(viewModel: SaveCardDetailsViewModel) {
    viewModel.optionState.value = ButtonState.Option2Loading
    viewModel.loadingChannel.emit(Unit)
}
