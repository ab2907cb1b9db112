/*
 * Implementers supply only the screen's name.
 */
package app.screen;

/**
 * A screen that shows only a placeholder (the splash logo) while it works out where to go.
 */
public interface PlaceholderComponent {
    String getScreenName();
}
