/*
 * Lazy supplier that returns the activity's ViewModelStore on each invocation, looked up when
 * called rather than captured at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider6 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider6(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
