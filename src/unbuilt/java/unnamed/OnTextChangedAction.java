/*
 * Text-change callback for the card number field. It sets the error flag to false and then passes
 * the new text to CardInputViewModel.setCardNumber, so every edit resets the error before the view
 * model sees the number.
 */
package unnamed;

import G.MutableState;
import rg.Function1;
import sg.Intrinsics;
import sg.Lambda;
import dg.Unit;

public final class OnTextChangedAction extends Lambda implements Function1 {
    public final MutableState $errorState;
    public final CardInputViewModel $viewModel;

    public OnTextChangedAction(CardInputViewModel cardInputViewModel, MutableState mutableState) {
        super(1);
        this.$viewModel = cardInputViewModel;
        this.$errorState = mutableState;
    }

    @Override
    public final Object invoke(Object it) {
        String text = (String) it;
        Intrinsics.h(text, "it");
        this.$errorState.setValue(Boolean.FALSE);
        this.$viewModel.setCardNumber(text);
        return Unit.INSTANCE;
    }
}
