/*
 * Returns the ViewModelStore of the activity captured at construction, as a no-argument function
 * object.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_activityViewModels;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_activityViewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The store is read from the activity on every call rather than held here.
        return this.$this_activityViewModels.getViewModelStore();
    }
}
