/*
 * A no-argument Kotlin function object that returns the activity it was constructed with every
 * time it is invoked.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Activity activity;

    public ActivityProvider(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity;
    }
}
