package app.activity;

/**
 * View ids kept as mutable static ints rather than constants.
 */
public abstract class ViewIds {
    public static int buttonId = 2131361900;
    public static int textId = 2131361983;
    public static int iconId = 2131362197;
}
