/*
 * Holds view resource ids as public static ints, some given as literal values and some copied by
 * name from the app's R.id class when ViewIds is first initialized.
 */
package app.ui3;

public abstract class ViewIds {
	/**
	 * None of these fields are final, so any code can overwrite an id, and every later reader of
	 * that field gets the new value.
	 */
	public static int resourceId1 = 2131361983;
	public static int resourceId2 = 2131362011;
	public static int resourceId3 = 2131362022;
	public static int resourceId4 = 2131362023;
	public static int resourceId5 = 2131362030;
	public static int resourceId6 = 2131362033;
	public static int resourceId7 = 2131362056;
	public static int resourceId8 = 2131362082;
	public static int resourceId9 = 2131362130;
	public static int resourceId10 = 2131362148;
	public static int resourceId11 = 2131362154;
	public static int resourceId12 = 2131362162;
	public static int resourceId13 = 2131362342;
	public static int resourceId14 = 2131362360;
	public static int resourceId15 = 2131362375;
	public static int resourceId16 = 2131362450;
	public static int resourceId17 = 2131362530;
    // Ids the bindings read by name.
    public static int actionButton = com.fenlazo.R.id.actionButton;
    public static int caption = com.fenlazo.R.id.caption;
    public static int cardTitle = com.fenlazo.R.id.cardTitle;
    public static int container = com.fenlazo.R.id.container;
    public static int detailIcon = com.fenlazo.R.id.detailIcon;
    public static int details = com.fenlazo.R.id.details;
    public static int divider = com.fenlazo.R.id.divider;
    public static int icon = com.fenlazo.R.id.icon;
    public static int image = com.fenlazo.R.id.image;
    public static int includedLayout = com.fenlazo.R.id.includedLayout;
    public static int list = com.fenlazo.R.id.list;
    public static int listTitle = com.fenlazo.R.id.listTitle;
    public static int secondaryText = com.fenlazo.R.id.secondaryText;
    public static int subtitle = com.fenlazo.R.id.subtitle;
    public static int title = com.fenlazo.R.id.title;
    // Ids the bindings read by name.
    public static int infoText = com.fenlazo.R.id.infoText;
    public static int primaryText = com.fenlazo.R.id.primaryText;
}
