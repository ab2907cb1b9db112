/*
 * Holds one integer view id as a reassignable static field.
 */
package app.resources2;

public abstract class ViewIds {
    public static int titleId = 2131230888;
}
