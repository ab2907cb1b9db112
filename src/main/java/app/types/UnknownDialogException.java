/*
 * An IllegalStateException whose message is exactly the class name passed in.
 */
package app.types;

/**
 * Thrown by a dialog factory given a dialog component it has no view for; the message names the
 * component's class.
 */
public final class UnknownDialogException extends IllegalStateException {
    public UnknownDialogException(String componentClass) {
        super(componentClass);
    }
}
