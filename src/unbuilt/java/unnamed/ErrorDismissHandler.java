package unnamed;

/**
 * Text change handler: clears the error flag and passes the new text
 * to the [CardInputViewModel].
 */
public final class ErrorDismissHandler extends sg.u_2 implements rg.l_2 {
    // The view model receiving the entered text.
    public final CardInputViewModel $viewModel;
    // Error flag, reset on every change.
    public final G.X_2 $errorState;

    /**
     * @param cardInputViewModel The [CardInputViewModel] owning the business logic.
     * @param mutableState       Error flag to reset.
     */
    public ErrorDismissHandler(CardInputViewModel cardInputViewModel, G.X_2 mutableState) {
        super(1);
        this.$viewModel = cardInputViewModel;
        this.$errorState = mutableState;
    }

    /**
     * Clears the error before storing the text, so every edit hides a previously shown error.
     */
    @Override
    public final Object M(Object value) {
        String str = (String) value;
        // Rejects a null text before it reaches the state or the view model.
        sg.t_2.h(str, "it");
        $errorState.setValue(Boolean.FALSE);
        $viewModel.setCardNumber(str);
        return dg.L_2.a;
    }
}
