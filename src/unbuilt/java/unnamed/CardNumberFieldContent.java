/*
 * Composable content that shows or hides a card number field with an animation driven by a boolean
 * state. Each composition reads visibleState and hands it to AnimatedVisibility in the captured
 * scope, and the field itself is drawn by an AnimatedFieldContent built from fieldState. Because
 * the state is read inside the body, a change to it recomposes this content and starts the enter
 * or exit animation.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardNumberFieldContent extends Lambda implements Function2 {
    public final z.o_2 scope;
    public final MutableState visibleState;
    public final MutableState fieldState;

    public CardNumberFieldContent(z.p_2 scope, MutableState visibleState, MutableState fieldState) {
        super(2);
        this.scope = scope;
        this.visibleState = visibleState;
        this.fieldState = fieldState;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the masked change flags equal 2 and the composer is skipping, the group is skipped
        // and the previous output stays.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is in progress, and each start must stay paired with the
        // end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(341754658, $changed, -1, "com.velvetec.ecomsdk.ui.components.input.card.CardNumberFieldExtended1.<anonymous>.<anonymous>.<anonymous> (CardNumberFieldExtended1.kt:195)");
        }
        z.o_2 scope = this.scope;
        boolean visible = (Boolean) this.visibleState.getValue();
        Alignment.Companion companion = Alignment.Companion;
        Alignment.b_3 enterAlignment = companion.j();
        // Enter and exit both use a 500 ms tween and the same alignment from companion.j(), so
        // showing and hiding take the same time.
        EnterTransition enter = EnterExitTransitionKt.p(AnimationSpecKt.tween$default(500, 0, null, 6, null), enterAlignment, false, null, 12, null);
        Alignment.b_3 exitAlignment = companion.j();
        // The field content is wrapped with composableLambda under a fixed key in this composer.
        // It is on screen only while visible is true or an exit animation is still running.
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, null, enter, EnterExitTransitionKt.C(AnimationSpecKt.tween$default(500, 0, null, 6, null), exitAlignment, false, null, 12, null), null, ComposableLambdaKt.composableLambda($composer, -2115724470, true, new AnimatedFieldContent(this.fieldState)), $composer, 1572870, 18);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
