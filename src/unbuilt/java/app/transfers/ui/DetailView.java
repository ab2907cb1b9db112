package app.transfers.ui;

import app.observable.g_2;

/**
 * Detail part of the transfers screen; dismiss closes it.
 */
public interface DetailView {
    void dismiss();

    g_2 getState();
}
