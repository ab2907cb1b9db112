package app.res;

/**
 * Generated style resource identifier; the value must match the app's compiled resources.
 */
public abstract class StyleIds {
  public static int styleRes = 2130969597;
}
