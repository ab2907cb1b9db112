/*
 * Builds two colour sets once, when the class is first loaded, and provides a composable wrapper
 * that applies one of them. VelvetecSdkTheme resolves darkTheme, falling back to w.o_2.a when bit
 * 1 of defaults is set. It then passes the chosen set, SdkTypography and SdkShapes to E.M_2.a and
 * registers ThemeRestartLambda so it can be run again.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;

public abstract class ThemeKt {
    public static final E.h_2 lightColors;
    public static final E.h_2 darkColors;

    static {
        // The colours are read from VelvetecSDK.getAppStyle() in this static block, so the style
        // must be set before ThemeKt is first used. Later changes to the style are never seen.
        W.C0_2.a_2 colorCompanion = W.C0_2.b;
        long primaryColor = colorCompanion.f();
        long onPrimaryColor = colorCompanion.f();
        lightColors = E.i_2.g(primaryColor, colorCompanion.f(), W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()), 0L, W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()), W.E0_2.b(VelvetecSDK.getAppStyle().getBlockTitleTextStyle().getBackgroundColor()), 0L, onPrimaryColor, 0L, 0L, 0L, W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getErrorTextColor()), 1864, null);
        long darkPrimaryColor = colorCompanion.f();
        long darkOnPrimaryColor = colorCompanion.f();
        darkColors = E.i_2.d(darkPrimaryColor, colorCompanion.f(), W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()), 0L, W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()), W.E0_2.b(VelvetecSDK.getAppStyle().getBlockTitleTextStyle().getBackgroundColor()), 0L, darkOnPrimaryColor, 0L, 0L, 0L, W.E0_2.b(VelvetecSDK.getAppStyle().getEditTextStyle().getErrorTextColor()), 1864, null);
    }

    public static final void VelvetecSdkTheme(boolean darkTheme, rg.p_2 content, G.l_2 composer, int changed, int defaults) {
        int dirty;
        sg.t_2.h(content, "content");
        G.l_2 startedComposer = composer.s(741340880);
        // Mask 14 holds darkTheme's bits in changed. If the caller filled none of them, record 4
        // when no default is requested and c(darkTheme) returns true, else 2.
        if ((changed & 14) == 0) {
            dirty = ((defaults & 1) == 0 && startedComposer.c(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means content was defaulted and marks 48. Otherwise, if mask 112 of
        // changed is empty, l(content) picks 32 or 16.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.l(content) ? 32 : 16;
        }
        // Example: darkTheme marked 2 and content marked 16 give dirty = 18. Since 18 & 91 = 18,
        // the body is skipped when v() is true.
        if ((dirty & 91) == 18 && startedComposer.v()) {
            startedComposer.C();
        } else {
            startedComposer.r();
            if ((changed & 1) != 0 && !startedComposer.F()) {
                startedComposer.C();
                if ((defaults & 1) != 0) {
                    // -15 is ~14, so this clears darkTheme's bits once a default value replaces
                    // the caller's.
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                // no explicit value given: follow the system dark theme setting
                darkTheme = w.o_2.a(startedComposer, 0);
                dirty &= -15;
            }
            startedComposer.P();
            if (G.n_2.M()) {
                G.n_2.X(741340880, dirty, -1, "com.velvetec.ecomsdk.ui.theme.VelvetecSdkTheme (Theme.kt:31)");
            }
            // Shifting dirty left by 6 moves content's bits (16, 32, 64) to 1024, 2048 and 4096,
            // which mask 7168 keeps. 432 is OR-ed in for the other three arguments.
            E.M_2.a(darkTheme ? darkColors : lightColors, SdkTypography.typography, SdkShapes.shapes, content, startedComposer, ((dirty << 6) & 7168) | 432, 0);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        // The restart lambda receives the resolved darkTheme and the original changed and defaults
        // values. When z() returns null, nothing is registered.
        G.r0_2 restartScope = startedComposer.z();
        if (restartScope != null) {
            restartScope.a(new ThemeRestartLambda(darkTheme, content, changed, defaults));
        }
    }
}
