/*
 * Collects view resource ids as public, mutable static ints.
 */
package app.resids;

public abstract class ViewIds {
    /**
     * These five are fixed literal values, whereas the later fields are read from the generated R
     * class.
     */
    public static int firstId = 2131361923;
    public static int secondId = 2131362165;
    public static int thirdId = 2131362266;
    public static int fourthId = 2131362295;
    public static int fifthId = 2131362351;
    // Ids the bindings read by name.
    public static int button = com.fenlazo.R.id.button;
    public static int input = com.fenlazo.R.id.input;
    public static int inputLayout = com.fenlazo.R.id.inputLayout;
    public static int progress = com.fenlazo.R.id.progress;
    public static int progressLayout = com.fenlazo.R.id.progressLayout;
}
