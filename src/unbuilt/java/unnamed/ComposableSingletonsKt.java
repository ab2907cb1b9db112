/*
 * Holds one cached N.c_2.c wrapper around MassPayWebViewLambda.INSTANCE.
 */
package unnamed;

public abstract class ComposableSingletonsKt {
    public static final N.a_2 cachedLambda = N.c_2.c(-526022476, false, MassPayWebViewLambda.INSTANCE);
}
