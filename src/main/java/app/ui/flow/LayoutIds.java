/*
 * Holds three mutable static layout resource ids, for item, header and footer.
 */
package app.ui.flow;

public abstract class LayoutIds {

    public static int itemLayout = 2131558440;

    public static int headerLayout = 2131558441;

    public static int footerLayout = 2131558442;
}
