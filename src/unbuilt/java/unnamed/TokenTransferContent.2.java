/*
 * Content for the token transfer activity. It draws a surface whose background color comes from
 * the SDK's app style and places inside it a TokenTransferScreenContent built from the navigation
 * controller and activity.
 */
package unnamed;

import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.navigation.NavHostController;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TokenTransferContent extends Lambda implements Function2 {
    public final NavHostController navigator;
    public final TokenTransferActivity activity;

    public TokenTransferContent(NavHostController navigator, TokenTransferActivity activity) {
        super(2);
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the masked flags equal 2 and the composer is skipping, the surface is not redrawn.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(959034708, $changed, -1, "com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (TokenTransferActivity.kt:99)");
        }
        // The background is read from the app style and converted with Color each time this body
        // runs.
        SurfaceKt.a(null, null, ColorKt.Color(VelvetecSDK.getAppStyle().getBackground()), 0L, null, 0.0f, ComposableLambdaKt.composableLambda($composer, 353538456, true, new TokenTransferScreenContent(this.navigator, this.activity)), $composer, 1572864, 59);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
