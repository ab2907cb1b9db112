package app.resources;

/**
 * Layout resource ids; each value must match its layout resource.
 */
public abstract class LayoutRes {

    public static int layoutOne = 2131558591;
    public static int layoutTwo = 2131558592;

    // Ids the bindings read by name.
    public static int item = com.fenlazo.R.layout.item_2;
    public static int pages = com.fenlazo.R.layout.pages;
}
