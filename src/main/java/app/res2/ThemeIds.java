/*
 * Holds a single resource id as a static, non-final int field.
 */
package app.res2;

public abstract class ThemeIds {
    public static int resId = 2130968943;
}
