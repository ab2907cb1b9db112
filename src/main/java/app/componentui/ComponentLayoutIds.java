/*
 * Holds one mutable static layout resource ID for the component screen.
 */
package app.componentui;

public abstract class ComponentLayoutIds {
    public static int componentLayoutId = 2131558443;
}
