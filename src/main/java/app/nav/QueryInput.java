/*
 * Contract for an input that reports whether it is enabled, can be cleared, and is told each query
 * change.
 */
package app.nav;

public interface QueryInput {
    boolean isEnabled();

    void clear();

    void onQueryChanged(String query);
}
