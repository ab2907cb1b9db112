/*
 * Ten public static int fields with fixed numeric values; none is final, so any code can reassign
 * them.
 */
package app.ui.screens;

public abstract class ViewIds {
    public static int firstViewId = 2131362011;
    public static int secondViewId = 2131362127;
    public static int thirdViewId = 2131362154;
    public static int fourthViewId = 2131362196;
    public static int fifthViewId = 2131362266;
    public static int sixthViewId = 2131362295;
    public static int seventhViewId = 2131362351;
    public static int eighthViewId = 2131362363;
    public static int ninthViewId = 2131362495;
    public static int tenthViewId = 2131362534;
}
