/*
 * Action handler for text input in the token transfer screen. Each new string clears the captured
 * error state and then is saved under a key taken from the view model's delegated properties.
 */
package unnamed;

import runtime.MutableState;

import kotlincore.Unit;

import functions.ActionHandler;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import reflect.PropertyDescriptor;

public final class InputChangeLambda extends Lambda implements ActionHandler {
    public final TokenTransferViewModel viewModel;
    public final MutableState errorState;

    public InputChangeLambda(TokenTransferViewModel viewModel, MutableState errorState) {
        super(1);
        this.viewModel = viewModel;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        // The error flag is reset before the value is stored, so any edit clears a previously
        // shown error.
        this.errorState.setValue(Boolean.FALSE);
        // Stores the new number through the view model's delegated property.
        TokenTransferViewModel viewModel = this.viewModel;
        SavedStateProperty numberDelegate = viewModel.numberDelegate;
        // The key written is the name of the descriptor at index 1 of
        // TokenTransferViewModel.delegatedProperties, so reordering that array changes which
        // saved-state entry receives the input.
        PropertyDescriptor property = TokenTransferViewModel.delegatedProperties[1];
        numberDelegate.handle.set(property.getName(), str);
        return Unit.INSTANCE;
    }
}
