/*
 * Supplies the activity's ViewModelStore on demand, so view models obtained through it are scoped
 * to the activity and survive as long as its store does.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreOwnerLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
