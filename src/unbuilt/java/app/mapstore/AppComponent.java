package app.mapstore;

import app.map.MapBinder;
import app.model2.Source;
import app.widget.ComponentScreen;

import v2.g_2;

/**
 * App-level component providing the session screen, settings, router and a token store.
 */
public interface AppComponent {

    void saveToken(String token);

    ComponentScreen getSession();

    g_2 getHttpClient();

    Source getSettings();

    MapBinder getRouter();
}
