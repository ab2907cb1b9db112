/*
 * Decodes on the IO dispatcher. When BitmapFactory returns null, checkNotNull throws
 * IllegalStateException, and runCatching turns that into a failed Result.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes an image file of the app's storage. */
class BitmapLoader {
    suspend fun load(path: String): Result<Bitmap> = runCatching {
        withContext(Dispatchers.IO) { checkNotNull(BitmapFactory.decodeFile(path)) { "no image at $path" } }
    }
}
