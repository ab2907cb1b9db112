/*
 * Content of an AnimatedVisibility block next to a card-number field. It reads a drawable resource
 * id from a MutableState owned elsewhere. When an id is set, it draws that image through
 * painterResource with a modifier built from an 8-unit value. Reading the state during composition
 * means the block runs again when the id changes. A null id draws nothing.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardNumberIconContent extends Lambda implements Function3 {
    /**
     * Holds a nullable Integer drawable id, and null means no icon.
     */
    public final MutableState iconState;

    public CardNumberIconContent(MutableState mutableState) {
        super(3);
        this.iconState = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) o;
        Composer composer = (Composer) o1;
        int i = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // Trace start and end run only while a composition trace is active, and they must stay
        // paired around the body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2115724470, i, -1, "com.velvetec.ecomsdk.ui.components.input.card.CardNumberFieldExtended1.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CardNumberFieldExtended1.kt:206)");
        }
        Integer value = (Integer) this.iconState.getValue();
        if (value != null) {
            // The content description passed is null.
            E.G_2.a(PainterResources_androidKt.painterResource(value.intValue(), composer, 0), (String) null, z.H_2.h(Modifier.Companion, D0.h_2.p(8)), W.C0_2.b.g(), composer, 3512, 0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
