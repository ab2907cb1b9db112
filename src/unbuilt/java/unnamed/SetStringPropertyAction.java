/*
 * Handles a new string input for mass pay. It clears the captured error flag and then saves the
 * string into the view model's stringProperty delegate. A null string is rejected before either
 * step.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SetStringPropertyAction extends Lambda implements Function1 {
    public final MutableState $errorState;
    public final MassPayViewModel $viewModel;

    public SetStringPropertyAction(MassPayViewModel massPayViewModel, MutableState mutableState) {
        super(1);
        this.$viewModel = massPayViewModel;
        this.$errorState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Clearing the error first means an error shown for the old input is reset as soon as new
        // text arrives.
        this.$errorState.setValue(false);
        MassPayViewModel viewModel = this.$viewModel;
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        // Stores the value through the view model's saved-state delegate, keyed by the property name.
        SavedStateDelegate delegate = viewModel.stringProperty;
        // Index 0 of $$delegatedProperties supplies the property whose name serves as the key.
        KProperty<?> property = MassPayViewModel.$$delegatedProperties[0];
        Intrinsics.checkNotNullParameter(viewModel, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        delegate.handle.g(property.getName(), it);
        return Unit.INSTANCE;
    }
}
