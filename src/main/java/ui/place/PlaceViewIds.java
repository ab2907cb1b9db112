/*
 * Holds four numeric view ids and four ids copied from the app's R.id class, all as public static
 * int fields that are not final.
 */
package ui.place;

public abstract class PlaceViewIds {
    public static int placeViewId1 = 0x7f0a0175;
    public static int placeViewId2 = 0x7f0a01da;
    public static int placeViewId3 = 0x7f0a022f;
    public static int placeViewId4 = 0x7f0a0238;
    // Ids the bindings read by name.
    public static int filterEdit = com.fenlazo.R.id.filterEdit;
    public static int progressBar = com.fenlazo.R.id.progressBar;
    public static int resultsList = com.fenlazo.R.id.resultsList;
    public static int searchEdit = com.fenlazo.R.id.searchEdit;
}
