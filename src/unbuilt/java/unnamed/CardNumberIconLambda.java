/*
 * Draws one fixed image resource as composable content. It captures nothing, so a single shared
 * INSTANCE serves every use.
 */
package unnamed;

import core.Unit;
import functions.BiHandler;
import image.Images;
import lambdas.Lambda;
import resources.Painters;
import runtime.Composer;
import runtime.Tracing;

public final class CardNumberIconLambda extends Lambda implements BiHandler {
    public static final CardNumberIconLambda INSTANCE = new CardNumberIconLambda();

    public CardNumberIconLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The image is skipped only when the masked flags equal 2, meaning unchanged, and the
        // composer is skipping. Otherwise it is emitted again.
        if ((intValue & 11) != 2 || !composer.skipping()) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart(-832876113, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CardNumberFieldKt.lambda-1.<anonymous> (CardNumberField.kt:181)");
            }
            // The painter is loaded from a fixed resource id, and no content description is given.
            Images.image(Painters.painterResource(2131231039, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
