/*
 * Holds layout resource ids as public static ints, some as literal values and some read by name
 * from the app's R.layout class.
 */
package app.ui3;

public abstract class LayoutIds {
	/**
	 * None of these fields are final, so any code can reassign them, and every later reader sees
	 * the new value.
	 */
	public static int layoutId1 = 2131558479;
	public static int layoutId2 = 2131558480;
	public static int layoutId3 = 2131558481;
	public static int layoutId4 = 2131558482;
	public static int layoutId5 = 2131558483;
	public static int layoutId6 = 2131558484;
    // Ids the bindings read by name.
    public static int compactItem = com.fenlazo.R.layout.compact_item;
    public static int detailItem = com.fenlazo.R.layout.detail_item;
    public static int itemCard = com.fenlazo.R.layout.item_card;
    public static int listScreen = com.fenlazo.R.layout.list_screen;
    // Ids the bindings read by name.
    public static int relativeItem = com.fenlazo.R.layout.relative_item;
    public static int relativeTitle = com.fenlazo.R.layout.relative_title;
}
