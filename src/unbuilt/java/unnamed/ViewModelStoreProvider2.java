/*
 * Supplies the activity's ViewModelStore, read fresh from the activity on every f call rather than
 * captured once.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider2 extends sg.u_2 implements rg.a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object f() {
        return this.activity.getViewModelStore();
    }
}
