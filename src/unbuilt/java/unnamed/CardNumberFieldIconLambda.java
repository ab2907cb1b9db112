/*
 * Singleton composable body that draws the credit card icon for the card number field. It follows
 * the generated Compose pattern: draw the image unless the composer can skip this group.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardNumberFieldIconLambda extends Lambda implements Function2 {
    public static final CardNumberFieldIconLambda INSTANCE = new CardNumberFieldIconLambda();

    public CardNumberFieldIconLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits of the changed mask show whether the caller's inputs changed; when they report no
        // change and the composer is skipping, the whole group is skipped instead of drawn again.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            // Trace events are sent only while tracing is on; traceEventEnd must match
            // traceEventStart, so both use the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1098120854, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CardNumberFieldExtended1Kt.lambda-2.<anonymous> (CardNumberFieldExtended1.kt:188)");
            }
            // The content description is null, so the icon adds no label of its own for
            // accessibility.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.velvetec_ic_credit_card, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
