/*
 * Restart callback for ErrorDialogKt.showErrorDialog. It holds the two view models,
 * $navController, the SdkException, its message string and the caller's changed flags. When its
 * Composer-and-int form is invoked, it calls showErrorDialog again with those values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvetec.ecomsdk.data.error.SdkException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogCallback extends Lambda implements Function2 {
    public final PaymentViewModel $callbacks;
    public final PaymentViewModel2 $options;
    public final t1.l_2 $navController;
    public final SdkException $error;
    public final String $errorMessage;
    public final int $$changed;

    public ErrorDialogCallback(PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, t1.l_2 navController, SdkException sdkException, String str, int changed) {
        super(2);
        this.$callbacks = paymentViewModel;
        this.$options = paymentViewModel2;
        this.$navController = navController;
        this.$error = sdkException;
        this.$errorMessage = str;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The generic form casts the first argument to Composer, unboxes the second as a Number
        // and returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 0 is set on the captured flags before updateChangedFlags, so the repeated call
        // always runs with that bit on.
        ErrorDialogKt.showErrorDialog(this.$callbacks, this.$options, this.$navController, this.$error, this.$errorMessage, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
