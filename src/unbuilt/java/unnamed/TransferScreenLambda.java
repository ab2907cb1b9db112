/*
 * Keeps the five arguments and the flag mask of one SaveCardDetailsScreenExtended call, so that
 * when the composition runtime calls invoke with a new Composer, the same screen is drawn again
 * with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda that re-invokes SaveCardDetailsScreenExtended with the captured arguments and
 * flags.
 */
public final class TransferScreenLambda extends Lambda implements Function2 {
    public final boolean enabled;
    public final t1.l_2 paymentInfo;
    public final CardInputViewModel screenActions;
    public final PaymentViewModel navigator;
    public final PaymentViewModel2 uiState;
    /**
     * Flag mask the screen was first called with. It is final, so every call to invoke derives its
     * flags from this same value.
     */
    public final int flags;

    public TransferScreenLambda(boolean z, t1.l_2 paymentInfo, CardInputViewModel cardInputViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, int i) {
        super(2);
        this.enabled = z;
        this.paymentInfo = paymentInfo;
        this.screenActions = cardInputViewModel;
        this.navigator = paymentViewModel;
        this.uiState = paymentViewModel2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj_1, Object obj_2) {
        Composer composer = (Composer) obj_1;
        ((Number) obj_2).intValue();

        // OR-ing 1 forces recomposition instead of a skip. The int passed to invoke is ignored.
        SaveCardDetailsScreensKt.SaveCardDetailsScreenExtended(enabled, paymentInfo, screenActions, navigator, uiState, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        // Unit is returned because Function2 must give back an object, and the composable call
        // itself yields no result.
        return Unit.INSTANCE;
    }
}
