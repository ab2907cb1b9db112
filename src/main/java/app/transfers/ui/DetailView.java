package app.transfers.ui;

import com.arkivanov.decompose.value.Value;

/**
 * Detail part of the transfers screen; dismiss closes it.
 */
public interface DetailView {
    void dismiss();

    Value getState();
}
