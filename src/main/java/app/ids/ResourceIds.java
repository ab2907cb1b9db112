/*
 * Holds three integer resource ids as reassignable static fields.
 */
package app.ids;

public abstract class ResourceIds {
    public static int buttonId = 2131362100;
    public static int labelId = 2131362437;
    public static int layoutId = 2131362557;
}
