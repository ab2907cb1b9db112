/*
 * No-argument callback that passes a new StartLoadingCoroutine for the held PayBillsViewModel to
 * Eg.i_2.d, together with that view model's viewModelScope, and then returns dg.L_2.a.
 */
package unnamed;

public final class StartLoadingAction extends sg.u_2 implements rg.a_2 {
    public final PayBillsViewModel viewModel;

    public StartLoadingAction(PayBillsViewModel payBillsViewModel) {
        super(0);
        this.viewModel = payBillsViewModel;
    }

    @Override
    public final Object f() {
        PayBillsViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Eg.i_2.d(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new StartLoadingCoroutine(viewModel, null), 3, null);
        return dg.L_2.a;
    }
}
