package app.callbacks;

/**
 * Receives the confirm and cancel choices.
 */
public interface ActionListener {
    void onConfirm();
    void onCancel();
}
