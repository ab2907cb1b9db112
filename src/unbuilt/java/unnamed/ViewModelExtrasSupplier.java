/*
 * Supplies the activity's default ViewModel creation extras, read fresh from the activity on every
 * f call.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ViewModelExtrasSupplier extends sg.u_2 implements rg.a_2 {
    public final ComponentActivity activity;

    public ViewModelExtrasSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object f() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
