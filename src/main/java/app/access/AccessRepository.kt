/*
 * Writes each event and its boolean at info level under the AccessRepository tag, for example
 * "favorite_way_added: true".
 */
package app.access

import android.util.Log

/**
 * The app's usage events (the route planner logs a favourite way added or removed). No analytics
 * service runs here: the events go to the device log.
 */
class AccessRepository {
    fun log(event: String, value: Boolean) {
        Log.i("AccessRepository", "$event: $value")
    }

    /**
     * Event names passed as log's first argument.
     */
    companion object {
        const val FAVORITE_ADDED = "favorite_way_added"
        const val FAVORITE_REMOVED = "favorite_way_removed"
    }
}
