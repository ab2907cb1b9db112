/*
 * Holds four static int fields, two set to literal values and two read from the generated layout
 * resources; none is final, so any caller can reassign them.
 */
package app.activity;

public abstract class LayoutIds {
    public static int layoutId = 2131558428;
    public static int itemLayoutId = 2131558478;
    // Ids the bindings read by name.
    public static int containerLayout = com.fenlazo.R.layout.container_layout;
    public static int ratingBarLayout = com.fenlazo.R.layout.rating_bar_layout;
}
