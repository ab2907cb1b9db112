/*
 * Layout resource ids held in mutable static fields. The snake_case aliases copy their camelCase
 * values once, at class initialization, and do not follow later changes.
 */
package app.ui;

public abstract class LayoutIds {
    public static int layoutMessageItem = 2131558546;

    public static int layoutControlPanel = 2131558547;

    public static int layoutBanner = 2131558552;

    public static int layoutSheet = 2131558553;
    // Ids the bindings read by name.
    public static int layout_banner = layoutBanner;
    public static int layout_control_panel = layoutControlPanel;
    public static int layout_message_item = layoutMessageItem;
    public static int layout_sheet = layoutSheet;
}
