/*
 * Creates the toolbar content once at class load by passing ToolbarContentLambda.INSTANCE with key
 * 1700337888 to N.c_2.c.
 */
package unnamed;

public abstract class ToolbarContentHolder {
    public static final N.a_2 content;

    static {
        content = N.c_2.c(1700337888, false, ToolbarContentLambda.INSTANCE);
    }
}
