/*
 * Holds one mutable static int, styleId, set to a fixed literal.
 */
package app.res.misc;

public abstract class MiscResIds {
    public static int styleId = 2131951649;
}
