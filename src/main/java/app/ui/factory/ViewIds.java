/*
 * Six public static int fields; they are not final, so an assignment anywhere changes what every
 * reader sees.
 */
package app.ui.factory;

public abstract class ViewIds {
   public static int viewId1 = 2131362068;
    public static int viewId2 = 2131362109;
    public static int viewId3 = 2131362194;
    public static int viewId4 = 2131362266;
    public static int viewId5 = 2131362362;
    public static int viewId6 = 2131362495;

}
