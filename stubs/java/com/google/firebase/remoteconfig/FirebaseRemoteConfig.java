// Stand-in for Firebase Remote Config (firebase-config is not served here, and there is no
// Remote Config back end). It answers as the real client does before any value was fetched: a
// fetch activates nothing, and a key reads its in-app default (setDefaultsAsync, which replaces
// all defaults), else 0 as a number and "" as a string.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Completes with false: no newer values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        // Values keep their type and are read through toString, so a byte[] default reads as the
        // array's identity text, where the real client decodes a byte[] default as a string.
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public synchronized long getLong(String key) {
        Object value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
