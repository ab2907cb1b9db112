/*
 * Builds a GenericSavedStateViewModelFactory from the activity's analyticsViewModelFactory, the
 * activity itself and its intent extras, all read each time f() runs.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;

// Builds the view model factory for the preauth card bills activity.
public final class PreauthCardBillsViewModelProvider extends sg.u_2 implements rg.a_2 {
  public final PreauthCardBillsActivity activity;

  public PreauthCardBillsViewModelProvider(PreauthCardBillsActivity preauthCardBillsActivity) {
    super(0);
    this.activity = preauthCardBillsActivity;
  }

  @Override
  public final Object f() {
    Auth3dViewModelFactory factory = this.activity.analyticsViewModelFactory;
    // If the factory field is still null, sg.t_2.v is called with the field name before
    // construction continues.
    if (factory == null) {
      sg.t_2.v("analyticsViewModelFactory");
      factory = null;
    }
    return new GenericSavedStateViewModelFactory(factory, this.activity, this.activity.getIntent().getExtras());
  }
}
