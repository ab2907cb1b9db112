/*
 * Two-argument composable lambda that draws the token payment screen's top bar. The title comes
 * from the token-payment string resource, and the action is a BackPressLambda around the captured
 * activity. Trace markers wrap the work when tracing is active.
 */
package unnamed;

import runtime.Composer;
import runtime.ComposerKt;

import resources.StringResourcesKt;

import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;

import kotlincore.Unit;

import functions.Function2;

import jvminternal.Lambda;

import navigation.NavHostController;

public final class TokenPaymentScreenLambda extends Lambda implements Function2 {
    public final NavHostController navController;
    public final TokenPaymentActivity activity;

    public TokenPaymentScreenLambda(NavHostController controller, TokenPaymentActivity activity) {
        super(2);
        this.navController = controller;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // The body is skipped only when the masked flags equal 2 and the composer reports it may
        // skip.
        if ((intValue & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2124487042, intValue, -1, "com.velvetec.ecomsdk.ui.token.payment.TokenPaymentScreen.<anonymous> (TokenPaymentScreen.kt:94)");
            }
            String stringResource = StringResourcesKt.stringResource(R.string.cd_token_payment, composer, 0);
            // The second TopBar argument is true only while the nav controller's back stack size
            // is non-zero; a size of 0 passes false.
            TopBarKt.TopBar(stringResource, this.navController.getBackStackSize() != 0, 0, new BackPressLambda(this.activity), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
