/*
 * Renders the activity root. Unless the skip check passes, it wraps TokenTransferThemedContent for
 * the stored activity in EcomSdkTheme.Theme, passing false as the first argument.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity;

public final class TokenTransferContent extends sg.u_2 implements rg.p_2 {
    public final TokenTransferActivity activity;

    public TokenTransferContent(TokenTransferActivity tokenTransferActivity) {
        super(2);
        activity = tokenTransferActivity;
    }

    @Override
    public final Object s0(Object p1, Object p2) {
        G.l_2 composer = (G.l_2) p1;
        int changed = ((Number) p2).intValue();
        // Skipping needs the bits in mask 11 to equal 2 and v() to be true. Example: changed 10
        // gives 2 and may skip, while changed 1 gives 1 and always renders.
        if ((changed & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(1611988035, changed, -1, "com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity.onCreate.<anonymous> (TokenTransferActivity.kt:93)");
            }
            EcomSdkTheme.Theme(false, N.c_2.b(composer, -1617202438, true, new TokenTransferThemedContent(activity)), composer, 48, 1);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
