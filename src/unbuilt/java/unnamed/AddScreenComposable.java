/*
 * Wraps a navigation destination's content so that each time the destination enters composition it
 * launches a route action and then draws the content. The route name and the content lambda are
 * captured at construction. The typed invoke does the work. The generic invoke only unboxes its
 * arguments and forwards them.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class AddScreenComposable extends Lambda implements Function4 {
    public final String routeName;
    public final Function4 content;

    public AddScreenComposable(ComposableLambda content, String routeName) {
        super(4);
        this.content = content;
        this.routeName = routeName;
    }

    /**
     * Tracing brackets the body only while a trace is active, so the start and end calls must stay
     * paired.
     */
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-327568249, i, -1, "com.velvetec.ecomsdk.ui.navigation.addScreen.<anonymous> (NavHostUtils.kt:51)");
        }

        // Because the effect is keyed on Unit.INSTANCE, it runs once when the destination enters
        // composition and is not restarted on recomposition. It gets the route name and this back
        // stack entry.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new RouteNavigationAction(this.routeName, it, null), composer, 70);
        this.content.invoke($this$composable, it, composer, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    @Override
    public final Object invoke(Object $this$composable, Object it, Object composer, Object i) {
        this.invoke((AnimatedContentScope) $this$composable, (NavBackStackEntry) it, (Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
