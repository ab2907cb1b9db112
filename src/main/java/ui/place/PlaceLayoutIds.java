/*
 * Holds one public static int layout id that is not final.
 */
package ui.place;

public abstract class PlaceLayoutIds {
    public static int placeLayoutId1 = 0x7f0d00b1;
}
