package app.res;

/**
 * Generated dimension resource identifiers; the values must match the app's compiled resources.
 */
public abstract class DimenIds {
  public static int spacingSmall = 2131165348;

  public static int spacingMedium = 2131165349;

  public static int spacingLarge = 2131165350;

  public static int iconSize = 2131165361;

  public static int iconPadding = 2131165362;

  public static int iconMargin = 2131165363;
}
