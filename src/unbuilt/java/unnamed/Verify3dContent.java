/*
 * Keeps the arguments of one WebViewScreen call for the 3D verification step so the screen can be
 * composed again. Invoke forwards them together with the stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvetec.ecomsdk.data.inner.Verify3dData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Verify3dContent extends Lambda implements Function2 {
    public final ButtonClickReporter $callbacks;
    public final int $flags;
    public final t1.l_2 $navigator;
    public final PaymentViewModel $viewModel;
    public final Verify3dData $verify3dData;

    public Verify3dContent(int i, t1.l_2 navigator, Verify3dData verify3dData, ButtonClickReporter buttonClickReporter, PaymentViewModel paymentViewModel) {
        super(2);
        this.$navigator = navigator;
        this.$verify3dData = verify3dData;
        this.$callbacks = buttonClickReporter;
        this.$viewModel = paymentViewModel;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        t1.l_2 navigator = this.$navigator;
        Verify3dData verify3dData = this.$verify3dData;
        PaymentViewModel paymentViewModel = this.$viewModel;
        ButtonClickReporter buttonClickReporter = this.$callbacks;
        // WebViewScreen takes the flags and composer first, then the navigator, verification data,
        // click reporter and view model. The flags get their lowest bit set and go through
        // updateChangedFlags, while the caller's int is dropped.
        WebViewScreenKt.WebViewScreen(RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), (Composer) obj, navigator, verify3dData, buttonClickReporter, paymentViewModel);
        return Unit.INSTANCE;
    }
}
