/*
 * Declares navigation by route string: open takes a route, and close takes none.
 */
package ui.navigation;

public interface Navigator {
    void open(final String route);
    void close();
}
