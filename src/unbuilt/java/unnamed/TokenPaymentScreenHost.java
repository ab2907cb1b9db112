package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;

/**
 * Content lambda inside {@link TokenPaymentActivity}'s onCreate.
 *
 * Draws the root surface in the SDK background colour and hosts the screen
 * content. This class is where the navController and activity reference are
 * captured so the content can be composed deeper in the tree with access to them.
 */
public final class TokenPaymentScreenHost extends sg.u_2 implements rg.p_2 {

    // Navigation controller that manages screen-to-screen navigation.
    public final t1.v_2 $navController;

    // The hosting activity, passed on to the screen content.
    public final TokenPaymentActivity $activity;

    /**
     * Keeps the navigation controller and activity so each composition can pass them to the screen
     * content.
     */
    public TokenPaymentScreenHost(t1.v_2 navController, TokenPaymentActivity tokenPaymentActivity) {
        super(2);
        this.$navController = navController;
        this.$activity = tokenPaymentActivity;
    }

    @Override
    public final Object s0(Object composerArg, Object changedArg) {
        G.l_2 composer = (G.l_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Bits 0-3 of the changed mask equal 2 means no parameter changed; with skipping allowed
        // the whole body is skipped.
        if ((intValue & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            // Trace markers are emitted only while composition tracing is on; start and end must
            // stay paired.
            if (G.n_2.M()) {
                G.n_2.X(1339951729, intValue, -1, "com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (TokenPaymentActivity.kt:102)");
            }

            // Root surface for the screen, drawn in the SDK background colour.
            // Its content lambda renders the actual screen body.
            E.g0_2.a(
                    null,
                    null,
                    W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()),
                    0L,
                    null,
                    0.0F,
                    N.c_2.b(composer, 854078637, true, new TokenPaymentScreenContent(this.$navController, this.$activity)),
                    composer,
                    1572864,
                    59
            );

            // Closes the trace section opened above.
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
