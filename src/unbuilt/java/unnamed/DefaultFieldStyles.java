/*
 * Holds one shared E.X_2, built once at class load from the sizes 4, 4 and 0.
 */
package unnamed;

public abstract class DefaultFieldStyles {
    public static final E.X_2 defaultSpacing;

    static {
        float f = 4;
        defaultSpacing = new E.X_2(B.h_2.d(D0.h_2.p(f)), B.h_2.d(D0.h_2.p(f)), B.h_2.d(D0.h_2.p(0)));
    }
}
