package app.res;

/**
 * Generated view identifier; the value must match the app's compiled resources.
 */
public abstract class ViewIds {
  public static int viewId = 2131362172;
}
