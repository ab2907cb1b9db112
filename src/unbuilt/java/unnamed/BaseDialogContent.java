/*
 * Composes a dialog action from four captured values. It builds colors with a background from
 * C0_2.b.f() and zero elevation values, and remembers a DialogButtonClick made from the two
 * callbacks. These go to g_2.a together with a DialogButtonContent built from the timestamp and
 * theme. When the changed flags and composer.v() signal a skip, composer.C() runs instead and
 * nothing is built.
 */
package unnamed;

import E.d_2;
import E.e_2;
import E.f_2;
import E.g_2;
import D0.h_2;
import G.Composer;
import G.n_2;
import N.c_2;
import W.C0_2;
import dg.Unit;
import rg.Function0;
import rg.Function2;
import sg.Lambda;
import w0.k_2;

public final class BaseDialogContent extends Lambda implements Function2 {
    public final k_2 $theme;
    public final long $timestamp;
    public final Function0 $unconfirmedCallback;
    public final Function0 $reopenCallback;

    /**
     * The two callbacks are only passed on to DialogButtonClick, and timestamp and theme only to
     * DialogButtonContent.
     */
    public BaseDialogContent(Function0 unconfirmedCallback, Function0 reopenCallback, int i, long timestamp, k_2 theme) {
        super(2);
        this.$unconfirmedCallback = unconfirmedCallback;
        this.$reopenCallback = reopenCallback;
        this.$timestamp = timestamp;
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (!((changed & 11) == 2 && composer.v())) {
            // The n_2.X call here and the n_2.W call at the end run only when n_2.M() is true, so
            // they stay paired.
            if (n_2.M()) n_2.X(210863509, changed, -1, "com.velvetec.ecomsdk.ui.components.BaseDialog.<anonymous> (BaseDialog.kt:46)");
            e_2 buttonDefaults = e_2.a;
            long backgroundColor = C0_2.b.f();
            long defaultColor = 0L;
            int defaultsChanged = e_2.l;
            // Only the first color comes from C0_2.b.f(); the other three are passed as 0L.
            d_2 colors = buttonDefaults.a(backgroundColor, defaultColor, defaultColor, defaultColor, composer, defaultsChanged << 12 | 6, 14);
            float noElevation = 0;
            f_2 elevation = e_2.a.b(h_2.p(noElevation), h_2.p(noElevation), 0.0F, 0.0F, 0.0F, composer, defaultsChanged << 15 | 0x36, 28);
            Function0 unconfirmedCallback = this.$unconfirmedCallback;
            Function0 reopenCallback = this.$reopenCallback;
            // Between composer.e and composer.N, the handler from composer.f() is reused; a new
            // DialogButtonClick is built and stored through composer.H only when either callback
            // check reports a change or the stored value is Composer.a.a().
            composer.e(511388516);
            boolean invalid = composer.Q(unconfirmedCallback) | composer.Q(reopenCallback);
            Object onClick = composer.f();
            if (invalid || onClick == Composer.a.a()) {
                onClick = new DialogButtonClick(unconfirmedCallback, reopenCallback);
                composer.H(onClick);
            }
            composer.N();
            g_2.a((Function0) onClick, null, false, null, elevation, null, null, colors, null, c_2.b(composer, -285722715, true, new DialogButtonContent(this.$timestamp, this.$theme)), composer, 805306368, 366);
            if (n_2.M()) n_2.W();
        } else {
            composer.C();
        }
        return Unit.INSTANCE;
    }
}
