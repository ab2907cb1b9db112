/*
 * Two public, non-final static int fields with fixed numeric values.
 */
package app.ui.screens;

public abstract class StringIds {
    public static int firstStringId = 2131558637;
    public static int secondStringId = 2131558640;
}
