/*
 * Supplies the view model store of a captured activity on demand, reading getViewModelStore()
 * afresh each time this no-argument function is invoked.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider2 extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ActivityViewModelStoreProvider2(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
