/*
 * Holds nine mutable static view resource ids; they are not final, so any code may reassign them
 * and readers see the current value.
 */
package app.ui.flow;

public abstract class ViewIds {

    public static int rootViewId = 2131361923;

    public static int headerViewId = 2131361991;

    public static int listViewId = 2131362065;

    public static int footerViewId = 2131362092;

    public static int titleViewId = 2131362162;

    public static int iconViewId = 2131362266;

    public static int buttonViewId = 2131362357;

    public static int labelViewId = 2131362360;

    public static int overlayViewId = 2131362376;
}
