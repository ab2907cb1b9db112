/*
 * Keeps one map marker in step with its latest stop options, moving it and swapping its bitmap
 * only when the options differ.
 */
package app.imagecache

import app.cache.BitmapCache
import app.mapmarker.Marker

class CacheEntry(
    private val target: Marker,
    private var options: StopOptions,
    private val imageFactory: BitmapCache,
) {

    fun release() {
        target.remove()
    }

    suspend fun update(entry: StopOptions) {
        if (entry == options) return
        // A failed bitmap fetch leaves both marker and stored options untouched, so a later update
        // with the same options retries.
        if (!loadBitmap(options, entry)) return
        target.also { img ->
            img.setPosition(entry.position)
            img.setZIndex(entry.zIndex)
            img.setAnchor(entry.anchor.first, entry.anchor.second)
        }
        options = entry
    }

    private suspend fun loadBitmap(prev: StopOptions, entry: StopOptions): Boolean = when {
        prev.image == entry.image -> true
        else -> imageFactory.getBitmap(entry.image)?.let(target::setImage) != null
    }
}
