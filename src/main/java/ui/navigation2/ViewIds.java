/*
 * Holds thirteen public static int view ids. None is final, so any code in the program can
 * reassign them at run time.
 */
package ui.navigation2;

public abstract class ViewIds {
    public static int viewId1 = 0x7f0a00d9;
    public static int viewId2 = 0x7f0a00da;
    public static int viewId3 = 0x7f0a0153;
    public static int viewId4 = 0x7f0a0161;
    public static int viewId5 = 0x7f0a0162;
    public static int viewId6 = 0x7f0a01b7;
    public static int viewId7 = 0x7f0a01b8;
    public static int viewId8 = 0x7f0a01b9;
    public static int viewId9 = 0x7f0a01ec;
    public static int viewId10 = 0x7f0a0299;
    public static int viewId11 = 0x7f0a029a;
    public static int viewId12 = 0x7f0a02a4;
    public static int viewId13 = 0x7f0a02f3;
}
