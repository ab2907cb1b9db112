/*
 * Only a contract: load suspends while the bitmap is made, and clear is synchronous.
 */
package app.cache

import android.graphics.Bitmap
import dev.icerock.moko.resources.ImageResource

/** The vehicle icon cache: the bitmap of an icon at the vehicle scale, or null if it can't be made. */
interface Analytics {
    suspend fun load(key: ImageResource): Bitmap?

    fun clear()
}
