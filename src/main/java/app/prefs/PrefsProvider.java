/*
 * Contract for getting preference readers: one default store, and one store for each city id.
 */
package app.prefs;

public interface PrefsProvider {
    PrefsReader getDefaultPrefs();

    PrefsReader getCityPrefs(String cityId);
}
