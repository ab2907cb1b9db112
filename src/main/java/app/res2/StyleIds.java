/*
 * Holds a single style resource id as a static, non-final int field.
 */
package app.res2;

public abstract class StyleIds {
    public static int resId = 2132018318;
}
