/*
 * Renders the commission screen body as a three-argument composable lambda that takes padding, a
 * composer and changed flags. It either skips when the composer allows it, or calls
 * CommissionScreenContent with the captured view models, nav host and screen data, plus a new
 * PaymentActionLambda bound to the same view model.
 */
package unnamed;

import runtime.Composer;
import runtime.ComposerKt;

import com.velvetec.ecomsdk.data.inner.CommissionScreenData;

import kotlincore.Unit;

import functions.Function3;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import navigation.NavHostController;

import layout.PaddingValues;

public final class CommissionScreenLambda extends Lambda implements Function3 {
    public final PaymentViewModel viewModel;
    public final PaymentViewModel2 callbacks;
    public final NavHostController navHost;
    public final CommissionScreenData screenData;
    public final int changedFlags;

    public CommissionScreenLambda(PaymentViewModel viewModel, PaymentViewModel2 callbacks, NavHostController navHost, CommissionScreenData screenData, int changedFlags) {
        super(3);
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.navHost = navHost;
        this.screenData = screenData;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // The body is skipped only when the masked incoming flags equal 16 and the composer
        // reports that it may skip; every other combination recomposes.
        if ((intValue & 81) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end use the same guard, so they always come in pairs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(536187902, intValue, -1, "com.velvetec.ecomsdk.ui.commission.CommissionScreen.<anonymous> (CommissionScreen.kt:78)");
            }
            PaymentViewModel viewModel = this.viewModel;
            // The callee's flags are the captured flags shifted left by 6, masked with 0x1c00,
            // then ORed with 0x48; for example, changedFlags 0x30 gives 0xC00 | 0x48 = 0xC48.
            CommissionScreenKt.CommissionScreenContent(viewModel, this.callbacks, this.navHost, this.screenData, new PaymentActionLambda(viewModel), composer, this.changedFlags << 6 & 0x1c00 | 0x48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
