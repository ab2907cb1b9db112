/*
 * Returns the default view-model creation extras of the activity captured at construction, as a
 * no-argument function object.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_activityViewModels;

    public ActivityCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_activityViewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: each call reads the extras from the activity again.
        return this.$this_activityViewModels.getDefaultViewModelCreationExtras();
    }
}
