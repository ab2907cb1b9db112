/*
 * Top-level composable body for the card payment activity. Unless Compose lets the group be
 * skipped, it applies VelvetecSdkTheme with false as the first argument. The themed content is a
 * CardPaymentThemeContent built from the same activity.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.card.CardPaymentActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Root content for CardPaymentActivity. It wraps the screen in VelvetecSdkTheme.
 */
public final class CardPaymentContent extends Lambda implements Function2 {
    public final CardPaymentActivity activity;

    public CardPaymentContent(CardPaymentActivity cardPaymentActivity) {
        super(2);
        this.activity = cardPaymentActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The group is skipped only when the changed-flag test matches and the composer reports it
        // may skip. In every other case the body runs.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-903826769, i, -1, "com.velvetec.ecomsdk.ui.card.CardPaymentActivity.onCreate.<anonymous> (CardPaymentActivity.kt:94)");
            }
            // composableLambda is given a fixed key and marked tracked, so the content lambda is
            // kept by the composer across recompositions rather than rebuilt as a new group.
            ThemeKt.VelvetecSdkTheme(false, ComposableLambdaKt.composableLambda(composer, 220407206, true, new CardPaymentThemeContent(this.activity)), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
