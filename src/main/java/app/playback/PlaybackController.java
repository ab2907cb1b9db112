package app.playback;

import dev.icerock.moko.resources.ImageResource;

/**
 * Exposes the playback state and stops playback.
 */
public interface PlaybackController {
    /**
     * Returns the playback state.
     */
    ImageResource getPlaybackState();

    /**
     * Stop and finish up work.
     */
    void stop();
}
