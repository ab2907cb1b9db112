/*
 * No-argument callback that calls finish() on the captured ComponentActivity and returns Unit.
 * Each invocation repeats finish on that same activity.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityLambda extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public FinishActivityLambda(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
