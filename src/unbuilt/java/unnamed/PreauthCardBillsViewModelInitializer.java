/*
 * Builds an ActivityViewModelFactory from the activity's factory, the activity itself and its
 * current intent extras.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;

public final class PreauthCardBillsViewModelInitializer extends sg.u_2 implements rg.a_2 {
    public final PreauthCardBillsActivity $activity;

    public PreauthCardBillsViewModelInitializer(PreauthCardBillsActivity preauthCardBillsActivity) {
        super(0);
        this.$activity = preauthCardBillsActivity;
    }

    @Override
    public final Object f() {
        // The factory field is read when f() runs, not at construction, so it must be set by then.
        // When it is null, sg.t_2.v receives the field name.
        PreauthCardBillsViewModelFactory factory = this.$activity.factory;
        if (factory == null) {
            sg.t_2.v("factory");
            factory = null;
        }
        PreauthCardBillsActivity preauthCardBillsActivity = this.$activity;
        // The extras come from the intent held at call time, and getExtras() returns null when the
        // intent carries none.
        return new ActivityViewModelFactory(factory, preauthCardBillsActivity, preauthCardBillsActivity.getIntent().getExtras());
    }
}
