/*
 * A shared no-argument callback that does nothing and returns dg.L_2.a. Reuse INSTANCE instead of
 * creating new ones.
 */
package unnamed;

public final class EmptyLambda extends sg.u_2 implements rg.a_2 {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }

    @Override
    public final Object f() {
        return dg.L_2.a;
    }
}
