/*
 * Holds seven public static int fields with consecutive values; being non-final, any code can
 * reassign them at run time.
 */
package app.ui2;

public abstract class ResourceIds7f0d {
    public static int id7f0d00c8 = 2131558600;
    public static int id7f0d00c9 = 2131558601;
    public static int id7f0d00ca = 2131558602;
    public static int id7f0d00cb = 2131558603;
    public static int id7f0d00cc = 2131558604;
    public static int id7f0d00cd = 2131558605;
    public static int id7f0d00ce = 2131558606;
}
