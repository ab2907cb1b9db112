/*
 * Holds two composable lambdas created once when the class loads, so every user shares the same
 * first and second singleton content instances instead of allocating new ones.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(-1970523397, false, FirstSingletonContent.INSTANCE);
    public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(1824263629, false, SecondSingletonContent.INSTANCE);
}
