/*
 * Holds one shared composable lambda that wraps Verify2dScreenLambda1.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    /**
     * Built once when the class loads; false is the tracked argument, so the lambda is not
     * tracked.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-991156183, false, Verify2dScreenLambda1.INSTANCE);
}
