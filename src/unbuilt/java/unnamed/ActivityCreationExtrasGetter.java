package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras each time it is called.
 */
public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityCreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
