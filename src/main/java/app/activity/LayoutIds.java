package app.activity;

/**
 * Layout ids kept as mutable static ints rather than constants.
 */
public abstract class LayoutIds {
    public static int layoutId = 2131558428;
    public static int itemLayoutId = 2131558478;
}
