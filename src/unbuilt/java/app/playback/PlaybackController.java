package app.playback;

import app.res.ConstantRef;

/**
 * Exposes the playback state and stops playback.
 */
public interface PlaybackController {
    /**
     * Returns the playback state.
     */
    ConstantRef getPlaybackState();

    /**
     * Stop and finish up work.
     */
    void stop();
}
