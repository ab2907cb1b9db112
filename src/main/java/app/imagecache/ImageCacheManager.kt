/*
 * Mirrors a list of stops onto map markers, one cache entry per unique id: each refresh releases
 * entries whose ids left the list, then updates surviving entries or creates markers for new ids.
 */
package app.imagecache

import android.graphics.Bitmap
import app.cache.BitmapCache
import app.mapmarker.MarkerOptions
import city.map.MapController

class ImageCacheManager(private val imageFactory: BitmapCache) {

    private val entries = LinkedHashMap<String, CacheEntry>()

    suspend fun refresh(mapController: MapController, stops: List<StopOptions>) {
        val ids = stops.map { it.uniqueId }.toSet()
        removeEntries(ids)
        fetchImages(mapController, stops)
    }

    fun clear() {
        entries.values.forEach(CacheEntry::release)
        entries.clear()
    }

    // Drops every entry whose id is not among the given keys.
    private fun removeEntries(keys: Set<String>) {
        // minus builds a separate set, so removing from entries inside this loop does not change
        // the collection being iterated.
        entries.keys.minus(keys).forEach {
            val entry = entries.remove(it)
            entry?.release()
        }
    }

    private suspend fun fetchImages(mapController: MapController, models: List<StopOptions>) {
        models.forEach { entry ->
            val existing = entries[entry.uniqueId]
            if (existing == null) {
                // If the stop list repeats an id, the first occurrence creates the entry and later
                // ones update it.
                loadImage(entry, mapController)
            } else {
                existing.update(entry)
            }
        }
    }

    private suspend fun loadImage(entry: StopOptions, mapController: MapController) {
        // When the bitmap or layer is null nothing is stored, so the next refresh tries this stop
        // again.
        val image = imageFactory.getBitmap(entry.image) ?: return
        val layer = mapController.createLayer(createResult(entry, image)) ?: return
        entries[entry.uniqueId] = CacheEntry(layer, entry, imageFactory)
    }

    private fun createResult(entry: StopOptions, image: Bitmap): MarkerOptions {
        return MarkerOptions(entry.position, 0f, image, entry.anchor, false, entry.zIndex, entry.description, entry.data)
    }
}
