/*
 * On each exception passed to k0, prints its stack trace and then hands it to h on the object that
 * androidx.lifecycle.S_2.a returns for the stored view model.
 */
package unnamed;

public final class ViewModelExceptionHandler extends hg.a_2 implements Eg.M_2 {

    public final androidx.lifecycle.Q_2 viewModel;

    public ViewModelExceptionHandler(Eg.M_2.a_2 key, androidx.lifecycle.Q_2 viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public final void k0(hg.g_2 context, Throwable throwable) {
        throwable.printStackTrace();
        androidx.lifecycle.S_2.a(this.viewModel).h(throwable);
    }
}
