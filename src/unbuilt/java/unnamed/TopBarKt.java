package unnamed;

import androidx.compose.runtime.Composer;
import com.velvetec.ecomsdk.VelvetecSDK;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top app bar with a centred title, a cancel button at the start and an optional bottom divider.
 */
public abstract class TopBarKt {

    public static final void TopBar(String title, boolean showDivider, int cancelDrawableRes, Function0 onCancelClick, Composer $composer, int $changed, int default$3) {
        int soft$iv3;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer $composer2 = $composer.s(-1866187453);
        // Each parameter takes two bits of the changed mask per slot: 2 means unchanged, 4
        // changed, and the extra defaults bits force it as static when default.
        if ((default$3 & 1) != 0) {
            soft$iv3 = $changed | 6;
        } else if (($changed & 14) == 0) {
            soft$iv3 = $changed | ($composer2.Q(title) ? 4 : 2);
        } else {
            soft$iv3 = $changed;
        }
        if ((default$3 & 2) != 0) {
            soft$iv3 |= 48;
        } else if (($changed & 112) == 0) {
            soft$iv3 |= $composer2.c(showDivider) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            // The drawable bit counts as changed only when a caller passes it; a default value is
            // resolved below.
            soft$iv3 |= (default$3 & 4) == 0 && $composer2.i(cancelDrawableRes) ? 256 : 128;
        }
        if ((default$3 & 8) != 0) {
            soft$iv3 |= 3072;
        } else if (($changed & 7168) == 0) {
            soft$iv3 |= $composer2.l(onCancelClick) ? 2048 : 1024;
        }
        // 5851 masks the four parameter slots; 1170 means all unchanged, so the body can be
        // skipped.
        if ((soft$iv3 & 5851) == 1170 && $composer2.v()) {
            $composer2.C();
        } else {
            $composer2.r();
            // Defaults are applied only on first composition or when defaults are forced;
            // otherwise the previous values stand.
            if (($changed & 1) == 0 || $composer2.F()) {
                if ((default$3 & 2) != 0) {
                    showDivider = false;
                }
                if ((default$3 & 4) != 0) {
                    // Clearing bits 7 to 9 drops the stale changed state for the defaulted
                    // drawable.
                    soft$iv3 &= -897;
                    cancelDrawableRes = 2131231018;
                }
                if ((default$3 & 8) != 0) {
                    onCancelClick = DefaultCancelAction.INSTANCE;
                }
            } else {
                $composer2.C();
                if ((default$3 & 4) != 0) {
                    soft$iv3 &= -897;
                }
            }
            $composer2.P();
            if (G.n_2.M()) {
                G.n_2.X(-1866187453, soft$iv3, -1, "com.velvetec.ecomsdk.ui.components.TopBar (TopBar.kt:21)");
            }
            long color$iv = W.E0_2.b(VelvetecSDK.getAppStyle().getTitleTextStyle().getTextColor());
            w0.k_2 font = w0.m_2.a(w0.q_2.b(VelvetecSDK.getAppStyle().getTitleTextStyle().getFont(), null, 0, 0, 14, null));
            R.h_2.a_2 $this$TopBar_u24lambda_u2d0 = R.h_2.l;
            // Fills the width with a 56 dp height and the configured toolbar colour.
            R.h_2 modifier$iv = w.e_2.b(z.V_2.o(z.V_2.n($this$TopBar_u24lambda_u2d0, 0.0f, 1, null), D0.h_2.p(56)), W.E0_2.b(VelvetecSDK.getAppStyle().getToolbarColor()), null, 2, null);
            $composer2.e(733328855);
            R.b_2.a_2 $this$TopBar_u24lambda_u2d2_u24lambda_u2d0 = R.b_2.a;
            j0.F_2 measurePolicy$iv = z.g_2.h($this$TopBar_u24lambda_u2d2_u24lambda_u2d0.n(), false, $composer2, 0);
            $composer2.e(-1323940314);
            D0.e_2 density$iv = (D0.e_2) $composer2.I(androidx.compose.ui.platform.a0_2.e());
            D0.r_2 layoutDirection$iv = (D0.r_2) $composer2.I(androidx.compose.ui.platform.a0_2.j());
            androidx.compose.ui.platform.D1_2 viewConfiguration$iv = (androidx.compose.ui.platform.D1_2) $composer2.I(androidx.compose.ui.platform.a0_2.n());
            l0.g_2.a_2 $this$unboxImpl$iv = l0.g_2.D;
            Function0 factory$iv$iv = $this$unboxImpl$iv.a();
            Function3 materialized$iv$iv = j0.v_2.a(modifier$iv);
            // The layout node must be created under the expected applier, or composition fails
            // fast.
            if (!($composer2.x() instanceof G.f_2)) {
                G.i_2.c();
            }
            $composer2.u();
            // Inserting creates a new node with the factory; otherwise the existing node is
            // reused.
            if ($composer2.o()) {
                $composer2.p(factory$iv$iv);
            } else {
                $composer2.G();
            }
            $composer2.w();
            Composer $composer$iv$iv = G.P0_2.a($composer2);
            G.P0_2.b($composer$iv$iv, layoutDirection$iv, LayoutNodeUpdates.setPolicyAndDensity($this$unboxImpl$iv, $composer$iv$iv, measurePolicy$iv, $composer$iv$iv, density$iv));
            ModifierContentStarter.start(0, materialized$iv$iv, ViewConfigurationUpdates.apply($this$unboxImpl$iv, $composer$iv$iv, viewConfiguration$iv, $composer2, $composer2), $composer2, 2058660585);
            z.h_2 $this$TopBar_u24lambda_u2d2_u24lambda_u2d1 = z.i_2.a;
            // The shift by 9 moves onCancelClick's changed bits into the first slot expected by
            // the button.
            E.F_2.a(onCancelClick, $this$TopBar_u24lambda_u2d2_u24lambda_u2d1.a($this$TopBar_u24lambda_u2d0, $this$TopBar_u24lambda_u2d2_u24lambda_u2d0.h()), false, null, N.c_2.b($composer2, 758408417, true, new CancelIconContent(cancelDrawableRes, soft$iv3)), $composer2, ((soft$iv3 >> 9) & 14) | 24576, 12);
            // Title is centred with 24 dp horizontal padding so it does not overlap the cancel
            // icon.
            E.t0_2.b(title, z.H_2.j($this$TopBar_u24lambda_u2d2_u24lambda_u2d1.a($this$TopBar_u24lambda_u2d0, $this$TopBar_u24lambda_u2d2_u24lambda_u2d0.e()), D0.h_2.p(24), 0.0f, 2, null), color$iv, 0L, null, w0.B_2.b.a(), font, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, (soft$iv3 & 14) | 196608, 0, 130968);
            $composer2.e(-1506979432);
            if (showDivider) {
                E.s_2.a($this$TopBar_u24lambda_u2d2_u24lambda_u2d1.a($this$TopBar_u24lambda_u2d0, $this$TopBar_u24lambda_u2d2_u24lambda_u2d0.d()), TopBarDefaults.dividerColor, 0.0f, 0.0f, $composer2, 48, 12);
            }
            // These end calls must match the groups opened above, in reverse order.
            $composer2.N();
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        G.r0_2 endRestartGroup$iv = $composer2.z();
        if (endRestartGroup$iv != null) {
            // Registers a restart lambda so only this bar recomposes when its inputs change.
            endRestartGroup$iv.a(new TopBarRestart(title, showDivider, cancelDrawableRes, onCancelClick, $changed, default$3));
        }
    }
}
