/*
 * Switches the button to Option2Loading first, then emits a Unit signal on the errors flow.
 */
package unnamed

internal suspend fun option2LoadingCoroutine(viewModel: CardFormViewModel) {
    viewModel.stateFlow.value = ButtonState.Option2Loading
    viewModel.errors.emit(Unit)
}
