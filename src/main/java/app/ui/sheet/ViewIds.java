/*
 * Holds five public static int fields, none of them final, so other code can reassign them.
 */
package app.ui.sheet;

public abstract class ViewIds {
    public static int cancelButton = 2131361982;
    public static int titleView = 2131361995;
    public static int inputField = 2131362355;
    public static int submitButton = 2131362367;
    public static int resultView = 2131362510;
}
