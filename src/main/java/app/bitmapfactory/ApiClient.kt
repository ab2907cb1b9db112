/*
 * Turns a moko image resource into a bitmap sized from the drawable's intrinsic size times the
 * scale, and returns any failure inside the Result.
 */
package app.bitmapfactory

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import dev.icerock.moko.resources.ImageResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Draws a map icon from its image resource into a bitmap, scaled by the given factor.
 */
class ApiClient(private val context: Context) {
    suspend fun load(reference: ImageResource, scale: Float): Result<Bitmap> = runCatching {
        // The drawable is loaded and drawn on the main thread.
        withContext(Dispatchers.Main) {
            val drawable = checkNotNull(reference.getDrawable(context)) { "No drawable for $reference" }
            // Both sides stay at least 1 pixel: a drawable with no intrinsic width (-1) counts as
            // 1, and for example width 24 at scale 0.5 gives 12.
            val width = (drawable.intrinsicWidth.coerceAtLeast(1) * scale).roundToInt().coerceAtLeast(1)
            val height = (drawable.intrinsicHeight.coerceAtLeast(1) * scale).roundToInt().coerceAtLeast(1)
            drawable.toBitmap(width, height)
        }
    }
}
