package app.zoom;

/**
 * The gesture currently driving the image; NONE means idle.
 */
public enum GestureState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
