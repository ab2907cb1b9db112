/*
 * Returns the given activity's view-model store each time it is invoked. The store is read from
 * the activity when invoke runs, not when the getter is built.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import functions.FinishCallback;
import lambdas.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements FinishCallback {
    public final ComponentActivity activity;

    public ActivityViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
