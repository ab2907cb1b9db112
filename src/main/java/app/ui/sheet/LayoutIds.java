/*
 * Holds one public static int, sheetLayout, which is not final.
 */
package app.ui.sheet;

public abstract class LayoutIds {
    public static int sheetLayout = 2131558647;
}
