/*
 * Three-argument content for a padded slot. Unless skipped, it renders
 * MassPayProcessingBody.Content with the stored processing state and screen view model; the
 * padding argument is only checked, never used otherwise.
 */
package unnamed;

public final class MassPayProcessingContent extends sg.u_2 implements rg.q_2 {
    public final w.W_2 processingState;
    public final ScreenViewModel callbacks;

    public MassPayProcessingContent(w.W_2 state, ScreenViewModel screenViewModel) {
        super(3);
        processingState = state;
        callbacks = screenViewModel;
    }

    @Override
    public final Object K(Object p1, Object p2, Object p3) {
        z.J_2 padding = (z.J_2) p1;
        G.l_2 composer = (G.l_2) p2;
        int changed = ((Number) p3).intValue();
        sg.t_2.h(padding, "it");
        // Rendering happens when the bits in mask 81 are not 16 or when v() is false. Example:
        // changed 16 gives 16 and may skip, while changed 17 gives 17 and always renders.
        if ((changed & 81) != 16 || !composer.v()) {
            if (G.n_2.M()) {
                G.n_2.X(-1842765793, changed, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayProcessingScreen.<anonymous> (MassPayProcessingScreen.kt:79)");
            }
            MassPayProcessingBody.Content(64, processingState, composer, callbacks);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        } else {
            composer.C();
        }
        return dg.L_2.a;
    }
}
