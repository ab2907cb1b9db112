/*
 * Lambda with no arguments that returns the captured activity's default view model creation
 * extras, read when f() runs rather than at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class CreationExtrasProvider extends sg.u_2 implements rg.a_2 {
    public final ComponentActivity $this_viewModel;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModel = componentActivity;
    }

    @Override
    public final Object f() {
        return $this_viewModel.getDefaultViewModelCreationExtras();
    }
}
