/*
 * Lambda with no arguments that returns the captured activity's view model store, read each time
 * f() runs.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider5 extends sg.u_2 implements rg.a_2 {
    public final ComponentActivity $this_viewModel;

    public ViewModelStoreProvider5(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModel = componentActivity;
    }

    @Override
    public final Object f() {
        return $this_viewModel.getViewModelStore();
    }
}
