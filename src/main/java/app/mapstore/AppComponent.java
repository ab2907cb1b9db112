/*
 * Interface with a token setter and four getters: a session screen, a Value, a settings source and
 * a router.
 */
package app.mapstore;

import app.map.MapBinder;
import app.model2.Source;
import app.widget.ComponentScreen;

import com.arkivanov.decompose.value.Value;

public interface AppComponent {

    void saveToken(String token);

    ComponentScreen getSession();

    Value getHttpClient();

    Source getSettings();

    MapBinder getRouter();
}
