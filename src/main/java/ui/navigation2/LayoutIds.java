/*
 * Holds four public static int layout ids that are not final.
 */
package ui.navigation2;

public abstract class LayoutIds {
    public static int layoutId1 = 0x7f0d0023;
    public static int layoutId2 = 0x7f0d0024;
    public static int layoutId3 = 0x7f0d0025;
    public static int layoutId4 = 0x7f0d0027;
}
