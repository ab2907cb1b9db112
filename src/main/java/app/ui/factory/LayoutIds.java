/*
 * Three public int fields that are not final, so any code can reassign them.
 */
package app.ui.factory;

public abstract class LayoutIds {
    public static int layoutOne = 2131558492;
    public static int layoutTwo = 2131558493;
    public static int layoutThree = 2131558494;
}
