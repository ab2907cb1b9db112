/*
 * Draws the card payment screen content as a two-argument callback. It unpacks the composer and
 * the change bits and, unless the body is skipped, calls E.g0_2.a with the SDK app style
 * background colour and a content block wrapping a CardPaymentNavContent built from the stored
 * navController and activity.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.ui.card.CardPaymentActivity;

public final class CardPaymentContentLambda extends sg.u_2 implements rg.p_2 {

    public final t1.v_2 navController;

    public final CardPaymentActivity activity;

    public CardPaymentContentLambda(t1.v_2 navController, CardPaymentActivity activity) {
        super(2);
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object s0(Object obj, Object obj2) {
        G.l_2 $composer = (G.l_2) obj;
        int $changed = ((Number) obj2).intValue();

        // The body is skipped only when the 0xb bits of $changed equal exactly 2 and $composer.v()
        // is true; for example $changed 6 gives 6 & 0xb = 2, so C is called instead of drawing.
        if (($changed & 0xb) == 2 && $composer.v()) {
            $composer.C();
        } else {
            // The X and W calls are paired: each runs only when G.n_2.M() is true, so they stay
            // balanced around the drawing.
            if (G.n_2.M()) {
                G.n_2.X(
                        -2106512000,
                        $changed, -1,
                        "com.velvetec.ecomsdk.ui.card.CardPaymentActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (CardPaymentActivity.kt:100)");
            }

            E.g0_2.a(

                    null,
                    null,
                    W.E0_2.b(
                            VelvetecSDK.getAppStyle().getBackground()),

                    0L,
                    null,
                    0.0F,

                    N.c_2.b(
                            $composer,
                            1822101700,
                            true,

                            new CardPaymentNavContent(navController, activity)),

                    $composer,
                    0x180000,

                    0x3B);

            if (G.n_2.M()) {
                G.n_2.W();
            }
        }

        // dg.L_2.a is returned whichever branch ran.
        return dg.L_2.a;
    }
}
