/*
 * Copies layout resource ids into mutable static fields with matching names, so other code can
 * reach them through this class.
 */
package app.screen;

public abstract class LayoutIds {

    /**
     * R is neither qualified nor imported, so Java resolves it in this class's own package.
     */
    public static int fragment_navigation_base = R.layout.fragment_navigation_base;

    public static int layout_empty = R.layout.layout_empty;

    public static int layout_hidden = R.layout.layout_hidden;

    public static int layout_item_message = R.layout.layout_item_message;

    public static int layout_landing_animation = R.layout.layout_landing_animation;

    public static int layout_landing_content = R.layout.layout_landing_content;

    public static int layout_menu = R.layout.layout_menu;

    public static int layout_reward = R.layout.layout_reward;

    public static int layout_bottom_calendar_header = R.layout.layout_bottom_calendar_header;

    public static int layout_bottom_sheet = R.layout.layout_bottom_sheet;
}
