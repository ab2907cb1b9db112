/*
 * Top bar content for the mass-pay error screen. It draws a TopBar with a title from a string
 * resource and a close action bound to the activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayErrorScreenContent extends Lambda implements Function2 {

    public final w.W_2 state;
    public final MassPayActivity activity;

    public MassPayErrorScreenContent(w.W_2 state, MassPayActivity massPayActivity) {
        super(2);
        this.state = state;
        this.activity = massPayActivity;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int changed = ((Number) $changed).intValue();
        // When changed & 11 equals 2 and composer.v() returns true, only C() runs and no top bar
        // is drawn.
        if ((changed & 11) == 2 && $composer2.v()) {
            $composer2.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(1999112793, changed, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayErrorScreen.<anonymous> (MassPayErrorScreen.kt:64)");
            }
            // The second TopBar argument is true only when state.l() is nonzero; for example, 0
            // gives false. A new close action wrapping the activity is built on every draw.
            TopBarKt.TopBar(o0.e_2.a(2131952033, $composer2, 0), this.state.l() != 0, 0, new MassPayCloseAction(activity), $composer2, 0, 4);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return Unit.INSTANCE;
    }

}
