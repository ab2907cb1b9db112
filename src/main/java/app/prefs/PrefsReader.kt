/*
 * Typed settings contract implemented by Prefs. Getters read synchronously and return null when
 * the key is absent. Setters and remove suspend, so they must be called from a coroutine.
 */
package app.prefs

/**
 * Key-value settings storage. Getters return null for a missing key; writers and remove suspend.
 */
interface PrefsReader {
    fun getInt(key: String): Int?

    fun getString(key: String): String?

    suspend fun setString(key: String, value: String)

    suspend fun setBoolean(key: String, value: Boolean)

    fun getBoolean(key: String): Boolean?

    fun getLong(key: String): Long?

    suspend fun remove(key: String)

    suspend fun setFloat(key: String, value: Float)

    suspend fun setInt(key: String, value: Int)

    fun getFloat(key: String): Float?

    suspend fun setLong(key: String, value: Long)
}
