package app.drawable

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * 从drawable资源加载图片
 * 
 * Provides a simple way to load images from Android drawable resources into a Compose Image.
 * The resource must be a [BitmapDrawable].
 * 
 * @param resources The Android Resources object
 * @param resourceId The drawable resource ID
 * @return An ImageBitmap that can be used with Compose Image composable
 */
fun ImageBitmap.Companion.loadImage(resources: Resources, resourceId: Int): ImageBitmap {
    val drawable = resources.getDrawable(resourceId, null)
    // A drawable that is not a BitmapDrawable, such as a vector or shape, fails this cast with
    // ClassCastException. Passing null as the theme resolves no theme attributes.
    val bitmap = (drawable as BitmapDrawable).bitmap
    return bitmap.asImageBitmap()
}
