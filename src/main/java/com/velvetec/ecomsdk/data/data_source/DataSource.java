/*
 * Gives typed reads and writes over one Android preferences file, opened lazily on first access
 * and then kept for the instance's lifetime. Every getter and save goes through
 * getSharedPreferences, which creates the handle once under the instance lock, while the editor is
 * fetched fresh per save. Getters return boxed values so the no-context case shows as null,
 * distinct from a stored default.
 */
package com.velvetec.ecomsdk.data.data_source;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "velvetec.sp" preferences file. With a null context every getter returns null
 * and every save writes nothing.
 */
public class DataSource {
    public static final int $stable = 8;

    private final Context appContext;
    /**
     * Cached handle; stays null until the first getSharedPreferences call made with a non-null
     * context.
     */
    private SharedPreferences sharedPreferences;

    public DataSource(
            Context context
    ) {
        this.appContext = context;
    }

    public final Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Returns the stored value, or z when the key is absent; the result is null only when no
     * context was given.
     */
    public final Boolean getBoolean(String key, boolean z) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, z);
        }
        return null;
    }

    public final Integer getInt(String key) {
        return getInt(key, 0);
    }

    public final Integer getInt(String key, int i) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, i);
        }
        return null;
    }

    public final Long getLong(String key) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences();
        Long valueOf = null;
        if (sharedPreferences != null) {
            valueOf = sharedPreferences.getLong(key, 0L);
        }
        return valueOf;
    }

    public final Long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences();
        Long valueOf = null;
        if (sharedPreferences != null) {
            valueOf = sharedPreferences.getLong(key, defaultValue);
        }
        return valueOf;
    }

    public final String getString(String key) {
        return getString(key, null);
    }

    public final String getString(String key, String str) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, str);
        }
        return  null;
    }

    @SuppressLint({"LogNotTimber"})
    public final void save(String key, Object obj) {
        // The editor is fetched fresh for this call, and is null without a context, which makes
        // every put and the apply below skip.
        SharedPreferences.Editor sharedPreferencesEditor = getSharedPreferencesEditor();
        if (obj instanceof String) {
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putString(key, (String) obj);
            }
        } else if (obj instanceof Boolean) {
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putBoolean(key, (Boolean) obj);
            }
        } else if (obj instanceof Float) {
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putFloat(key, (Float) obj);
            }
        } else if (obj instanceof Long) {
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putLong(key, (Long) obj);
            }
        } else if (obj instanceof Integer && sharedPreferencesEditor != null) {
            sharedPreferencesEditor.putInt(key, (Integer) obj);
        }
        // apply commits the edit asynchronously; it still runs when no branch matched, committing
        // an empty edit.
        if (sharedPreferencesEditor != null) {
            sharedPreferencesEditor.apply();
        }
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    /**
     * synchronized keeps two threads from both opening and storing the handle at once. Mode 0 is
     * Context.MODE_PRIVATE. With a null context the field stays null, so each call retries and
     * returns null.
     */
    public final synchronized SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            sharedPreferences = this.appContext != null ? this.appContext.getSharedPreferences("velvetec.sp", 0) : null;
            this.sharedPreferences = sharedPreferences;
        }
        return sharedPreferences;
    }

    /**
     * Returns null without a context, which save relies on to skip writing.
     */
    public final SharedPreferences.Editor getSharedPreferencesEditor() {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            return sharedPreferences.edit();
        }
        return null;
    }

}
