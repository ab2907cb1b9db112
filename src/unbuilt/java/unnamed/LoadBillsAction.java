package unnamed;

// Launches bill loading in the view model's scope and attaches a completion handler.
public final class LoadBillsAction extends sg.u_2 implements rg.a_2 {
    public final PayBillsViewModel $viewModel;

    public LoadBillsAction(PayBillsViewModel payBillsViewModel) {
        super(0);
        this.$viewModel = payBillsViewModel;
    }

    @Override
    public final Object f() {
        PayBillsViewModel payBillsViewModel = this.$viewModel;
        payBillsViewModel.getClass();
        // The completion handler runs when loading ends, whether it succeeded, failed or was
        // cancelled.
        Eg.i_2.d(androidx.lifecycle.S_2.c(payBillsViewModel), null, null, new LoadBillsCoroutine(payBillsViewModel, null), 3, null).c0(new LoadBillsCompletion(payBillsViewModel));
        return dg.L_2.a;
    }
}
