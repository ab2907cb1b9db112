/*
 * Handles a new text value for a card input field. It first clears the loading flag in
 * loadingState, then stores the text in the view model's cvv2 saved-state property, keyed by the
 * name of the third entry in $$delegatedProperties.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class CardFieldTextChangeHandler extends Lambda implements Function1 {
    public final CardInputViewModel viewModel;
    public final MutableState loadingState;

    public CardFieldTextChangeHandler(CardInputViewModel cardInputViewModel, MutableState mutableState) {
        super(1);
        this.viewModel = cardInputViewModel;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object change) {
        String it = (String) change;
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag is reset to false on every edit, and this happens before the new value is
        // stored.
        this.loadingState.setValue(Boolean.FALSE);
        CardInputViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        // Inlined setter of the third saved-state delegated property
        SavedStateProperty cvv2 = viewModel.cvv2;
        // Index 2 picks the third delegated property, and its name becomes the storage key. This
        // index must match cvv2's position in that array, or the text is saved under another key.
        KProperty property = CardInputViewModel.$$delegatedProperties[2];
        Intrinsics.checkNotNullParameter(viewModel, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        cvv2.handle.set(property.getName(), it);
        return Unit.INSTANCE;
    }
}
