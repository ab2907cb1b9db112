/*
 * Builds a GenericSavedStateViewModelFactory for a PreauthCardActivity on each call, combining the
 * activity's appComponent factory, the activity itself and the extras of its launch intent.
 */
package unnamed;

import android.os.Bundle;

import com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity;

public final class PreauthViewModelFactoryProvider extends sg.u_2 implements rg.a_2 {

    public final PreauthCardActivity activity;

    public PreauthViewModelFactoryProvider(PreauthCardActivity preauthCardActivity) {
        super(0);
        this.activity = preauthCardActivity;
    }

    @Override
    public final Object f() {
        PaymentViewModelFactory paymentViewModelFactory;
        paymentViewModelFactory = this.activity.appComponent;
        // When appComponent is still null, sg.t_2.v is called with the text factory and the null
        // value is then passed on.
        if (paymentViewModelFactory == null) {
            sg.t_2.v("factory");
            paymentViewModelFactory = null;
        }
        PreauthCardActivity activity = this.activity;
        // getExtras returns null when the intent has no extras, and that null is passed on
        // unchanged.
        Bundle extras = activity.getIntent().getExtras();
        return new GenericSavedStateViewModelFactory(paymentViewModelFactory, activity, extras);
    }
}
