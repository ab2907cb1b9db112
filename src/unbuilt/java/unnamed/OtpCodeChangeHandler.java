/*
 * Validates a one-time code as the user types and persists it once it is complete. A code counts
 * as valid only at exactly six characters. Only a valid code is written to the view model's
 * SavedStateHandle, so partial input never replaces a stored code.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KCallable;

public final class OtpCodeChangeHandler extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;
    public final MutableState vcodeValidState;

    public OtpCodeChangeHandler(PaymentViewModel viewModel, MutableState vcodeValidState) {
        super(1);
        this.viewModel = viewModel;
        this.vcodeValidState = vcodeValidState;
    }

    public final void invoke(String vcode) {
        // For example, "12345" sets the state to false and stores nothing, while "123456" sets it
        // to true and saves the code.
        boolean isValid = vcode.length() == 6;
        this.vcodeValidState.setValue(isValid);
        if (isValid) {
            PaymentViewModel viewModel = this.viewModel;
            // Stores the code under the delegated property's name
            PreferenceProperty codeProperty = viewModel.verificationCodeState;
            // Index 4 of the view model's property table supplies the key name. Changing that
            // table's order would change where the code is saved.
            KCallable property = PaymentViewModel.properties[4];
            codeProperty.savedStateHandle.set(property.getName(), vcode);
        }
    }

    @Override
    public final Object invoke(Object vcode) {
        invoke((String) vcode);
        return Unit.INSTANCE;
    }
}
