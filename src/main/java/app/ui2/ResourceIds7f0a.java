/*
 * Holds thirteen public static int fields under hex-like names. They are not final, so any code in
 * the program can reassign them, and readers then get whatever value was stored last.
 */
package app.ui2;

public abstract class ResourceIds7f0a {
    public static int id7f0a01db = 2131362011;
    public static int id7f0a01ee = 2131362030;
    public static int id7f0a0110 = 2131362064;
    public static int id7f0a0122 = 2131362082;
    public static int id7f0a0123 = 2131362083;
    public static int id7f0a0146 = 2131362118;
    public static int id7f0a0152 = 2131362130;
    public static int id7f0a016a = 2131362154;
    public static int id7f0a0190 = 2131362192;
    public static int id7f0a01da = 2131362266;
    public static int id7f0a023a = 2131362362;
    public static int id7f0a0292 = 2131362450;
    public static int id7f0a02ce = 2131362510;
}
