/*
 * Holds one composable lambda, built once at class initialization around
 * DefaultContentLambda.instance with a fixed key.
 */
package unnamed;

import composelambda.ComposableLambda;
import composelambda.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda cachedContent = ComposableLambdaKt.composableLambda(
            -315036974,
            false,
            DefaultContentLambda.instance
    );
}//class
