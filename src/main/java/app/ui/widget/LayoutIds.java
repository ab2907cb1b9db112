/*
 * Six layout resource ids held as public static ints that are not final, so each read is a field
 * access at run time, not an inlined compile-time constant.
 */
package app.ui.widget;

// Layout resource ids.
public abstract class LayoutIds {
    public static int layoutAlertPanel = 2131558583;
    public static int layoutIndicatorPanel = 2131558584;
    public static int layoutItemPanel = 2131558585;
    public static int layoutNavigationBar = 2131558588;
    public static int layoutNavigationItem = 2131558595;
    public static int layoutNavigationSheet = 2131558596;
}
