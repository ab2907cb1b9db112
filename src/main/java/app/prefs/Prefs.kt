/*
 * Implements PrefsReader over SharedPreferences. Reads are synchronous. Each write opens an editor
 * and applies it asynchronously, so the suspend setters return before the value reaches disk,
 * though reads in the same process already see it.
 */
package app.prefs

import android.content.SharedPreferences

/** PrefsReader over one SharedPreferences file; a missing key reads as null. */
class Prefs(private val prefs: SharedPreferences) : PrefsReader {
    /**
     * contains is checked first because getInt needs a default; the 0 is never returned for a
     * missing key, and a key stored as another type makes getInt throw ClassCastException.
     */
    override fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    /**
     * getString's null default already covers a missing key, so no contains check is needed.
     */
    override fun getString(key: String): String? = prefs.getString(key, null)

    override suspend fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    override suspend fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun getBoolean(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    override fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    /**
     * Removing a missing key is harmless; the next getter simply returns null.
     */
    override suspend fun remove(key: String) = prefs.edit().remove(key).apply()

    override suspend fun setFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    override suspend fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun getFloat(key: String): Float? = if (prefs.contains(key)) prefs.getFloat(key, 0f) else null

    override suspend fun setLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
