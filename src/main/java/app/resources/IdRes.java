/*
 * Holds integer view ids as public static fields: ten fixed numbers, and ten copied from the R.id
 * class when this class initialises.
 */
package app.resources;

public abstract class IdRes {
    /**
     * The fields are not final, so reads are not inlined at compile time, and any assignment
     * changes what later readers get. Nothing ties the fixed numbers to the R.id values.
     */
    public static int idOne = 2131361870;
    public static int idTwo = 2131362082;
    public static int idThree = 2131362083;
    public static int idFour = 2131362118;
    public static int idFive = 2131362184;
    public static int idSix = 2131362192;
    public static int idSeven = 2131362228;
    public static int idEight = 2131362450;
    public static int idNine = 2131362468;
    public static int idTen = 2131362547;
    // Ids the bindings read by name.
    public static int content = com.fenlazo.R.id.content;
    public static int details = com.fenlazo.R.id.details;
    public static int header = com.fenlazo.R.id.header;
    public static int indicators = com.fenlazo.R.id.indicators;
    public static int label = com.fenlazo.R.id.label;
    public static int pager = com.fenlazo.R.id.pager;
    public static int stepIndicators = com.fenlazo.R.id.stepIndicators;
    public static int subtitle = com.fenlazo.R.id.subtitle;
    public static int tabs = com.fenlazo.R.id.tabs;
    public static int text = com.fenlazo.R.id.text;
}
