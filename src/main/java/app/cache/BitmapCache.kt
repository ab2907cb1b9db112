/*
 * Caches one bitmap per image resource, loading missing ones through the factory at the current
 * scale stop. getBitmap takes the resource's own mutex, found under a shared lock, so callers
 * asking for the same resource wait while it loads. Failed loads return null and are not cached.
 */
package app.cache

import android.graphics.Bitmap
import app.bitmapfactory.ApiClient
import app.mapsettings.ScaleStopSettings
import dev.icerock.moko.resources.ImageResource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BitmapCache(private val factory: ApiClient, private val preference: ScaleStopSettings) {
    private val cache = mutableMapOf<ImageResource, Bitmap>()
    // One lock per reference, so a bitmap is loaded only once while others wait for it
    private val locks = mutableMapOf<ImageResource, Mutex>()
    private val lock = Mutex()

    suspend fun getBitmap(reference: ImageResource): Bitmap? {
        // The shared lock guards the locks map, so concurrent callers get the same mutex.
        val entryLock = lock.withLock { locks.getOrPut(reference) {Mutex() } }

        val bitmap = entryLock.withLock {
            cache[reference]
                ?: loadBitmap(reference)
        }
        lock.withLock { locks.remove(reference) }
        return bitmap
    }

    private suspend fun loadBitmap(reference: ImageResource): Bitmap? {
        // The scale stop is read only on a load, so cached bitmaps keep their scale until clear.
        val scaleStop = preference.scaleStop.value.toFloat()
        val bitmap = factory.load(reference, scaleStop).getOrNull()
            ?: return null
        cache.put(reference, bitmap)
        return bitmap
    }

    fun clear() {
        cache.clear()
        locks.clear()
    }
}
