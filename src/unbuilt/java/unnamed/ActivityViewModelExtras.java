/*
 * Supplies the held activity's default view-model creation extras, reading them from the activity
 * again on each call to f rather than storing them at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityViewModelExtras extends sg.u_2 implements rg.a_2 {
    public final ComponentActivity activity;

    public ActivityViewModelExtras(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object f() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
