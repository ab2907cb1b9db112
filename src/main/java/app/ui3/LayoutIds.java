package app.ui3;

/**
 * Fixed layout resource ids, kept consecutive in the order listed.
 */
public abstract class LayoutIds {
	public static int layoutId1 = 2131558479;
	public static int layoutId2 = 2131558480;
	public static int layoutId3 = 2131558481;
	public static int layoutId4 = 2131558482;
	public static int layoutId5 = 2131558483;
	public static int layoutId6 = 2131558484;
}
