package app.dialog;

/**
 * A component shown as a dialog; the view layer picks the dialog by the component's type.
 */
public interface DialogComponent {
}
