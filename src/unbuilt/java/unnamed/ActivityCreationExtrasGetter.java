/*
 * Returns the given activity's default view-model creation extras each time it is invoked. The
 * value is read when invoke runs, not when the getter is built.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import functions.FinishCallback;
import lambdas.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda implements FinishCallback {
    public final ComponentActivity activity;

    public ActivityCreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
