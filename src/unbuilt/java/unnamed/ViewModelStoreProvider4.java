/*
 * Returns the captured activity's view model store each time it is invoked, doing the same work as
 * ActivityViewModelStoreProvider.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider4 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider4(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
