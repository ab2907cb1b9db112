package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Text-change handler for card number input.
 */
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
        Intrinsics.checkNotNullParameter(text, "it");
        // Any earlier error is cleared first, so each edit starts unflagged until validation runs
        // again.
        this.$errorState.setValue(Boolean.FALSE);
        this.$viewModel.setCardNumber(text);
        return Unit.INSTANCE;
    }
}
