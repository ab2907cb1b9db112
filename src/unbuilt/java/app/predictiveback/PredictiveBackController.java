/*
 * A BackHandler that can be started, stopped and switched on or off.
 */
package app.predictiveback;

import app.predictiveback.BackHandler;

public interface PredictiveBackController extends BackHandler {

    void start();

    void stop();

    void setEnabled(boolean isEnabled);
}
