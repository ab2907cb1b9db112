package ui.pin;

/**
 * Generated layout identifier; the value must match the app's compiled resources.
 */
public abstract class LayoutIds {
  public static int pinLayout = 2131558642;
}
