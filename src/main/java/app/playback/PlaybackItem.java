package app.playback;

/**
 * An item that can be played or removed.
 */
public interface PlaybackItem {
    String getTitle();

    /**
     * Play item
     */
    void play();

    /**
     * Remove item
     */
    void remove();
}
