/*
 * A pair of callbacks; the view calls one per button.
 */
package app.playback;

/**
 * Two actions offered side by side, as the login screen's two sign-in buttons.
 */
public interface PlaybackCallbacks {
    void login();

    void register();
}
