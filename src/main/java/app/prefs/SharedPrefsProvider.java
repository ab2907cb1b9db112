/*
 * Opens named Android SharedPreferences stores and wraps each in a Prefs reader. Every call opens
 * its store again by name, and each city store's name is built from the default store's name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsProvider implements PrefsProvider {
    private static final Companion companion = new Companion();
    private final Context context;

    public SharedPrefsProvider(Context context) {
        this.context = context;
    }

    private final PrefsReader openPrefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE, which limits the store to this app.
        SharedPreferences impl = context.getSharedPreferences(name, 0);
        return new Prefs(impl);
    }

    @Override
    public PrefsReader getDefaultPrefs() {
        return openPrefs("com.fenlazo");
    }

    @Override
    public PrefsReader getCityPrefs(String cityId) {
        // The city store name extends the shared one, e.g. cityId "kyiv" opens "com.fenlazo.kyiv".
        return openPrefs("com.fenlazo." + cityId);
    }

    private static final class Companion {
        private Companion() {}
    }
}
