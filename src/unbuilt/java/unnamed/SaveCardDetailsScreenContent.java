/*
 * Draws the save-card top bar. The title comes from the SDK's custom save-card title, and its
 * action is ActivityFinishRef on the captured activity. The second TopBar argument is true
 * whenever scrollState.l() is nonzero. As in the other screen contents, the body is skipped when
 * the masked int equals 2 and composer.v() holds.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.velvetec.ecomsdk.VelvetecSDK;

public final class SaveCardDetailsScreenContent extends sg.u_2 implements rg.p_2 {
    public final w.W_2 scrollState;
    public final ComponentActivity activity;

    public SaveCardDetailsScreenContent(w.W_2 scrollState, ComponentActivity activity) {
        super(2);
        this.scrollState = scrollState;
        this.activity = activity;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        G.l_2 composer = (G.l_2) p0;
        int iIntValue = ((Number) p1).intValue();
        if ((iIntValue & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(-536869649, iIntValue, -1, "com.velvetec.ecomsdk.ui.savecard.saveCardDetails.SaveCardDetailsScreenExtended.<anonymous> (SaveCardDetailsScreenExtended.kt:76)");
            }
            // composer.e(978755353) and composer.N() bracket the title choice as a pair. Removing
            // one without the other leaves them unbalanced.
            composer.e(978755353);
            String titleSaveCard = VelvetecSDK.getTitleSaveCard();
            // An empty custom title falls back to the default resource title.
            String title = titleSaveCard.length() == 0 ? o0.e_2.a(2131952046, composer, 0) : titleSaveCard;
            composer.N();
            TopBarKt.TopBar(title, this.scrollState.l() != 0, 0, new ActivityFinishRef(this.activity), composer, 0, 4);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
