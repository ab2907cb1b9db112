package ui.pin;

/**
 * Generated view identifiers for the PIN screen; the values must match the app's compiled
 * resources.
 */
public abstract class PinIds {
  public static int closeButton = 2131361923;

  public static int backButton = 2131362165;

  public static int labelView = 2131362266;

  public static int pinView = 2131362295;

  public static int pinField = 2131362338;

  public static int helpButton = 2131362339;

  public static int actionButton = 2131362351;
}
