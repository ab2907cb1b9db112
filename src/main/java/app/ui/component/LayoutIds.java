package app.ui.component;

/** Layout resurs id-si (R.layout). */
public abstract class LayoutIds {
    /**
     * This must match the generated layout id, or inflation fails.
     */
    public static int itemLayout = 2131558576;
}
