/*
 * Holds four composable lambda singletons, created once at class initialisation. Each wraps a
 * static lambda instance under a fixed key with tracking off, so callers share one instance
 * instead of allocating one per composition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas2 {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1371545628, false, CardNumberFieldLambda1.INSTANCE);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1098120854, false, CardNumberFieldIconLambda.instance);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-2103479423, false, CardNumberLambda.INSTANCE);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(906043482, false, CardNumberFieldContent2.instance);
}
