/*
 * On each call, returns the ViewModelStore the given activity reports at that moment; no store is
 * cached here.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider7 extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider7(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }

}
