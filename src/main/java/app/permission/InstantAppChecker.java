package app.permission;

import android.content.Context;

import yc.n_2;

public abstract class InstantAppChecker {
    private static Boolean cachedResult = null;

    private static Context cachedContext = null;

    /**
     * Returns whether this app is running as an instant app.
     * The result is cached per application context.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputed whenever the application context changes, so one context never reuses
        // another's answer.
        if (cachedContext == null || cachedResult == null || cachedContext != applicationContext) {
            // Cleared first so that an exception below leaves no stale result paired with the old
            // context.
            cachedResult = null;

            // When n_2.i() holds, the package manager answers; otherwise a class-loading probe
            // decides.
            if (n_2.i()) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    final String INSTANT_APP_RUNTIME_PACKAGE = "com.google.android.instantapps.supervisor";

                    // The runtime class is only present when running as an instant app
                    cachedResult = context.getClassLoader().loadClass(INSTANT_APP_RUNTIME_PACKAGE + ".InstantAppsRuntime") != null;
                } catch (ClassNotFoundException e) {
                    cachedResult = false;
                }
            }

            cachedContext = applicationContext;
        }
        return cachedResult;
    }
}
