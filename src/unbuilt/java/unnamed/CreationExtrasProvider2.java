/*
 * Lazy supplier of the activity's default view-model creation extras. They are read from the
 * activity on each invocation, not captured at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider2 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider2(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
