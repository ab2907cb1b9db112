/*
 * Holds one composable lambda, built once with a fixed key from CachedComposableContent.INSTANCE.
 */
package unnamed;

public abstract class CachedComposables {
    public static final N.a_2 composableLambda = N.c_2.c(-2049983660, false, CachedComposableContent.INSTANCE);
}
