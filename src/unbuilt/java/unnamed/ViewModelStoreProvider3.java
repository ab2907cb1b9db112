/*
 * Returns the ViewModelStore of the stored ComponentActivity each time f is called.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider3 extends sg.u_2 implements rg.a_2 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider3(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object f() {
        return activity.getViewModelStore();
    }
}
