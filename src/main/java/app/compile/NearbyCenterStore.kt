/*
 * Saves a map center and zoom level to preferences and loads them back as a coordinate-zoom pair.
 */
package app.compile

import app.geo.Coordinate
import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class NearbyCenterStore(private val storage: PrefsReader) {

    // Coordinates are kept as the raw bits of the double in long slots.
    fun loadNearbyCenter(): Pair<Coordinate, Float>? {
        // Returns null as soon as any of the three keys is absent, so no default center is made
        // up.
        val lat = storage.getLong("nearby_center_lat") ?: return null
        val lng = storage.getLong("nearby_center_lng") ?: return null
        val zoom = storage.getFloat("nearby_center_zoom") ?: return null
        return Coordinate(
            Double.fromBits(lat),
            Double.fromBits(lng)
        ) to zoom
    }

    suspend fun saveNearbyCenter(
        coordinate: Coordinate,
        zoom: Float
    ) {
        // The three writes run concurrently, and coroutineScope suspends until every launched
        // write completes, so the caller resumes only after all three are done.
        coroutineScope {
            listOf(
                launch { storage.setLong("nearby_center_lat", coordinate.lat.toRawBits()) },
                launch { storage.setLong("nearby_center_lng", coordinate.lon.toRawBits()) },
                launch { storage.setFloat("nearby_center_zoom", zoom) }
            ).joinAll()
        }
    }
}
