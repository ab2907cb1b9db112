/*
 * Shared, stateless content for an AnimatedVisibility block in the card number field. It emits a
 * Spacer sized through z.V_2.o with the value 4, then a field error text taken from a fixed string
 * resource.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardNumberHintLambda extends Lambda implements Function3 {
    /**
     * One shared instance serves every call site, because the lambda captures no state.
     */
    public static final CardNumberHintLambda instance = new CardNumberHintLambda();

    public CardNumberHintLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The AnimatedVisibility scope must be non-null, but the body never reads it.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1300898470, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CardNumberFieldKt.lambda-2.<anonymous> (CardNumberField.kt:197)");
        }
        // The spacer is emitted before the error text, so the gap lies between the preceding
        // content and the message.
        SpacerKt.Spacer(z.V_2.o(Modifier.Companion, D0.h_2.p(4)), composer, 6);
        // The message always comes from the same resource, so it does not vary with the input that
        // triggered it.
        TextComponents.FieldErrorText(0, 2, composer, null, StringResources_androidKt.stringResource(2131951777, composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
