/*
 * A Dismissible view that also exposes a title and a close operation.
 */
package net.ralnodor;

import app.dialog6.Dismissible;

public interface ScreenView extends Dismissible {
    String getTitle();

    void close();
}
