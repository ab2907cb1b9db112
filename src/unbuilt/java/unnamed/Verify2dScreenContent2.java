/*
 * Top bar content for a 2D verification screen. It draws a TopBar with a title from a string
 * resource, false as the second argument, and a back action bound to the navigator.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Verify2dScreenContent2 extends Lambda implements Function2 {

    public final t1.l_2 navigator;

    public Verify2dScreenContent2(t1.l_2 navigator) {
        super(2);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int changed = ((Number) $changed).intValue();
        // When changed & 11 equals 2 and composer.v() returns true, only C() runs and the bar is
        // not drawn.
        if ((changed & 11) == 2 && $composer2.v()) {
            $composer2.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(-56775148, changed, -1, "com.velvetec.ecomsdk.ui.auth2d.Verify2dScreen.<anonymous> (Verify2dScreen.kt:75)");
            }
            // A new NavigateBackAction wrapping the navigator is built on every draw.
            TopBarKt.TopBar(o0.e_2.a(2131952224, $composer2, 0), false, 0, new NavigateBackAction(navigator), $composer2, 0, 6);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return Unit.INSTANCE;
    }

}
