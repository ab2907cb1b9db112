/*
 * Declares a keyed listener with separate confirm and cancel callbacks.
 */
package app.callbacks;

public interface ActionListener {
    String getKey();

    void onConfirm();
    void onCancel();
}
