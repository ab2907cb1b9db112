/*
 * Draws the top bar of the token transfer screen as a two-argument callback. Unless the body is
 * skipped, it calls TopBarComponents.TopBar with a title from a string resource, a flag taken from
 * the stored value's l(), and a TokenTransferCloseAction for the activity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class TokenTransferContentLambda extends sg.u_2 implements rg.p_2 {

    public final w.W_2 viewModel;

    public final ComponentActivity activity;

    public TokenTransferContentLambda(w.W_2 state, ComponentActivity componentActivity) {
        super(2);
        this.viewModel = state;
        this.activity = componentActivity;
    }

    @Override
    public final Object s0(Object obj, Object obj2) {
        G.l_2 $composer = (G.l_2) obj;
        int $changed = ((Number) obj2).intValue();

        // Skipping needs the 0xb bits of $changed to equal 2 and v() to be true; otherwise the bar
        // is drawn.
        if (($changed & 0xb) == 2 && $composer.v()) {
            $composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(
                        430236208,
                        $changed, -1,
                        "com.velvetec.ecomsdk.ui.token.transfer.TokenTransferScreen.<anonymous> (TokenTransferScreen.kt:59)");
            }

            // The second argument is true whenever viewModel.l() is non-zero.
            TopBarComponents.TopBar(
                    o0.e_2.a(
                            2131952169,
                            $composer,
                            0),
                    viewModel.l() != 0,
                    0,

                    new TokenTransferCloseAction(activity),

                    $composer,
                    0,
                    4);

            if (G.n_2.M()) {
                G.n_2.W();
            }
        }

        return dg.L_2.a;
    }
}
