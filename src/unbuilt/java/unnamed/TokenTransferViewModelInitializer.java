/*
 * Builds an ActivityViewModelFactory from the activity's token transfer factory, the activity
 * itself and its current intent extras.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity;

public final class TokenTransferViewModelInitializer extends sg.u_2 implements rg.a_2 {
    public final TokenTransferActivity $activity;

    public TokenTransferViewModelInitializer(TokenTransferActivity tokenTransferActivity) {
        super(0);
        this.$activity = tokenTransferActivity;
    }

    @Override
    public final Object f() {
        // tokenTransferFactory is read when f() runs, not at construction, so it must be set by
        // then. When it is null, sg.t_2.v receives the field name.
        TokenTransferViewModelFactory factory = this.$activity.tokenTransferFactory;
        if (factory == null) {
            sg.t_2.v("tokenTransferFactory");
            factory = null;
        }
        TokenTransferActivity tokenTransferActivity = this.$activity;
        // The extras come from the intent held at call time, and getExtras() returns null when the
        // intent carries none.
        return new ActivityViewModelFactory(factory, tokenTransferActivity, tokenTransferActivity.getIntent().getExtras());
    }
}
