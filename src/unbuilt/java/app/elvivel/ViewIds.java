/*
 * Holds eleven view resource ids from the generated R class in mutable static fields, so other
 * code can read them by field name; the values are set when the class initializes.
 */
package app.elvivel;

public abstract class ViewIds {
    public static int viewId11 = R.id.view11;
    public static int viewId10 = R.id.view10;
    public static int viewId6 = R.id.view6;
    public static int viewId9 = R.id.view9;
    public static int viewId5 = R.id.view5;
    public static int viewId8 = R.id.view8;
    public static int viewId4 = R.id.view4;
    public static int viewId7 = R.id.view7;
    public static int viewId3 = R.id.view3;
    public static int viewId2 = R.id.view2;
    public static int viewId1 = R.id.view1;
}
