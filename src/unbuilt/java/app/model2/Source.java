package app.model2;

import v2.g_2;

/**
 * Exposes a state holder together with a display title.
 */
public interface Source {
    g_2 getState();

    String getTitle();
}
