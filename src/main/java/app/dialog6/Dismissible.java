package app.dialog6;

/**
 * Common close operation shared by the dialog interfaces.
 */
public interface Dismissible {
    void dismiss();
}
