package app.route2;

import v2.g_2;

/**
 * Source of route state that must be closed once no longer needed.
 */
public interface Session {
    g_2 getState();

    void close();
}
