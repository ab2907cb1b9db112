/*
 * Exposes one layout resource id as a public, mutable static int.
 */
package app.resids;

public abstract class LayoutIds {
    public static int screenLayoutId = 2131558645;
}
