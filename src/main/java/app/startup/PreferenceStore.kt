package app.startup

/**
 * The one-time start-up work on the stored preferences, run by the splash.
 */
interface PreferenceStore {
    suspend fun initialize()
}
