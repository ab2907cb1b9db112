/*
 * Holds two drawable resource ids as public static fields that are not final, so they can be
 * reassigned at run time.
 */
package app.ui.widget;

// Drawable resource ids.
public abstract class IconResources {
    public static int ic_back = 2131230918;
    public static int ic_close = 2131231199;
}
