/*
 * Provides the animation spec used when a hint's offset animates between transition states. Every
 * segment gets the same spec from v.k_2.i(300, 0, ...), so timing never depends on which states
 * are involved.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: HintAnimation.kt */
public final class HintOffsetAnimation extends Lambda implements Function3 {
    /**
     * One shared instance is enough, because the lambda holds no state.
     */
    public static final HintOffsetAnimation instance = new HintOffsetAnimation();

    public HintOffsetAnimation() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Transition.Segment segment = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The segment receiver must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter(segment, "$this$animateOffset");
        // This replaceable group is closed just before the return, keeping the composer's groups
        // balanced whether or not tracing runs.
        composer.startReplaceableGroup(1766614114);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1766614114, intValue, -1, "com.velvetec.ecomsdk.ui.components.util.getHintOffset.<anonymous> (HintAnimation.kt:25)");
        }
        v.h0_2 spec = v.k_2.i(300, 0, null, 6, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return spec;
    }
}
