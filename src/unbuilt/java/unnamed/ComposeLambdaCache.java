/*
 * Holds three lambdas, each built once at class load by N.c_2.c from a fixed key and a singleton
 * body, so all callers share the same instances.
 */
package unnamed;

public abstract class ComposeLambdaCache {

    public static final N.a_2 composableLambda1 = N.c_2.c(178262557, false, ComposableLambda1Body.INSTANCE);

    public static final N.a_2 composableLambda2 = N.c_2.c(-1313674274, false, ComposableLambda2Body.INSTANCE);

    public static final N.a_2 composableLambda3 = N.c_2.c(-2101095277, false, ComposableLambda3Body.INSTANCE);
}
