/*
 * Supplies the activity's default ViewModel creation extras each time f() is called, reading them
 * then instead of caching them.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityCreationExtrasProvider2 extends sg.u_2 implements rg.a_2 {
    public final ComponentActivity $activity;

    public ActivityCreationExtrasProvider2(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object f() {
        return this.$activity.getDefaultViewModelCreationExtras();
    }
}
