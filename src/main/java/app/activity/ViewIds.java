/*
 * Holds six static int view ids, three set to literal values and three read from the generated id
 * resources; none is final, so callers may reassign them.
 */
package app.activity;

public abstract class ViewIds {
    public static int buttonId = 2131361900;
    public static int textId = 2131361983;
    public static int iconId = 2131362197;
    // Ids the bindings read by name.
    public static int container = com.fenlazo.R.id.container;
    public static int fragmentContainer = com.fenlazo.R.id.fragmentContainer;
    public static int ratingBar = com.fenlazo.R.id.ratingBar;
}
