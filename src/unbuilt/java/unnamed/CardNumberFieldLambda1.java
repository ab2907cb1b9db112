/*
 * Draws a hint text for the card number field from a string resource. It captures nothing, so a
 * single shared INSTANCE serves every use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardNumberFieldLambda1 extends Lambda implements Function2 {
    public static final CardNumberFieldLambda1 INSTANCE = new CardNumberFieldLambda1();

    public CardNumberFieldLambda1() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the flag bits report no change and the composer allows skipping, the whole body is
        // skipped. Otherwise the hint is composed, with trace events around it.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1371545628, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CardNumberFieldExtended1Kt.lambda-1.<anonymous> (CardNumberFieldExtended1.kt:180)");
            }
            Modifier modifier = z.V_2.y(Modifier.Companion, null, false, 3, null);
            String hintText = StringResources_androidKt.stringResource(2131952013, composer, 0);
            // The modifier from z.V_2.y and the looked-up text go to HintTextExtended with the
            // fixed int arguments 6 and 0.
            TextComponents.HintTextExtended(6, 0, composer, modifier, hintText);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
