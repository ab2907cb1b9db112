package app.zoom;

/**
 * Where the image sits when it doesn't fill the view.
 */
public enum ImageAnchor {
    CENTER,
    TOP_LEFT,
    BOTTOM_RIGHT
}
