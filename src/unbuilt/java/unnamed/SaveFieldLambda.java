/*
 * Value-change handler for the CVV input. It clears a Boolean state, then writes the new text into
 * the view model's delegate handle, using the name of the third referenced property as the key.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SaveFieldLambda extends Lambda implements Function1 {
    public final CardInputViewModel viewModel;
    public final MutableState state;

    public SaveFieldLambda(CardInputViewModel cardInputViewModel, MutableState mutableState) {
        super(1);
        this.viewModel = cardInputViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // The flag is reset to false on every edit, before the new value is stored.
        this.state.setValue(Boolean.FALSE);
        CardInputViewModel cardInputViewModel = this.viewModel;
        cardInputViewModel.getClass();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        SavedStateProperty cvv2Delegate = cardInputViewModel.cvv2Delegate;
        // propertyRefs[2] supplies the key name. Changing that array's order would change where
        // the value is stored.
        KProperty property = CardInputViewModel.propertyRefs[2];
        cvv2Delegate.getClass();
        Intrinsics.checkNotNullParameter(cardInputViewModel, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // The value is stored under property.getName(), so reads through the same property find it
        // by that name.
        cvv2Delegate.handle.set(property.getName(), str);
        return Unit.INSTANCE;
    }
}
