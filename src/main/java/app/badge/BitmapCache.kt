/*
 * Caches bitmaps by image resource and loads any that are missing through the factory at the
 * current scale. A shared mutex guards creating and removing the per-key mutexes, and the per-key
 * lock serializes the check-then-load for one key. A failed load returns null and stores nothing,
 * so the next call retries. Scale is read only on a miss, so cached entries keep their original
 * scale until clear.
 */
package app.badge

import android.graphics.Bitmap
import app.bitmapfactory.ApiClient
import app.cache.Analytics
import app.mapsettings.ScaleVehicleSettings
import dev.icerock.moko.resources.ImageResource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

class BitmapCache(
    private val factory: ApiClient,
    private val preference: app.mapsettings.ScaleVehicleSettings
) : Analytics {

    private val mutex = Mutex()
    private val bitmaps = ConcurrentHashMap<ImageResource, Bitmap>()
    private val mutexes = ConcurrentHashMap<ImageResource, Mutex>()

    override suspend fun load(key: ImageResource): Bitmap? {
        // One lock per key so concurrent requests for the same key load it only once
        val keyMutex = mutex.withLock { mutexes.getOrPut(key) { Mutex() } }
        return keyMutex.withLock {
            bitmaps[key] ?: loadBitmap(key)
        }.also {
            // The key's lock entry is dropped after each load, under the shared mutex, so the map
            // of locks does not grow with every key ever requested.
            mutex.withLock {
                mutexes.remove(key)
            }
        }
    }

    private suspend fun loadBitmap(key: ImageResource): Bitmap? {
        val scale = preference.scaleVehicle.value
        return factory.load(key, scale).getOrNull()?.also {
            bitmaps[key] = it
        }
    }

    override fun clear() {
        bitmaps.clear()
        mutexes.clear()
    }
}
