/*
 * Static, non-final int fields holding view resource ids, one for each named view such as title,
 * footer and buttons.
 */
package app.ui.component;

/** View id-ləri (R.id). */
public abstract class ViewIds {
    public static int titleId = 2131362335;
    public static int subtitleId = 2131362365;
    public static int footerId = 2131362423;
    public static int closeButtonId = 2131362510;
    public static int secondaryButtonId = 2131362334;
    public static int primaryButtonId = 2131362136;
}
