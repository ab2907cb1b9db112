package app.resids;

/**
 * Resource IDs for views; the values must match the generated resource table.
 */
public abstract class ViewIds {
    public static int firstId = 2131361923;
    public static int secondId = 2131362165;
    public static int thirdId = 2131362266;
    public static int fourthId = 2131362295;
    public static int fifthId = 2131362351;
}
