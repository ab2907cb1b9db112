package app.prefs;

/**
 * Boxed getter results let callers receive null. Writers and remove take a continuation and return
 * Object.
 */
public interface PrefsReader {
    Integer getInt(String key);

    String getString(String key);

    Object setString(String key, String value, hg.d_2 continuation);

    Object setBoolean(String key, boolean value, hg.d_2 continuation);

    Boolean getBoolean(String key);

    Long getLong(String key);

    Object remove(String key, hg.d_2 continuation);

    Object setFloat(String key, float value, hg.d_2 continuation);

    Object setInt(String key, int value, hg.d_2 continuation);

    Float getFloat(String key);

    Object setLong(String key, long value, hg.d_2 continuation);
}
