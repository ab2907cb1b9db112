/*
 * Wraps an activity in a no-argument callback that returns the activity's default view-model
 * creation extras each time it is invoked.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import functions.FinishCallback;

import jvminternal.Lambda;

public final class DefaultExtrasLambda extends Lambda implements FinishCallback {
    public final ComponentActivity activity;

    public DefaultExtrasLambda(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
