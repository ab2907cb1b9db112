/*
 * Supplier that returns the captured activity's ViewModelStore on each call, reading it from
 * ComponentActivity.getViewModelStore() every time rather than caching it.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider8 extends Lambda implements Function0 {
    public final ComponentActivity $this_activityViewModels;

    public ViewModelStoreProvider8(ComponentActivity componentActivity) {
        super(0);
        this.$this_activityViewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.getViewModelStore();
    }
}
