/*
 * Only a contract: render suspends and returns failures inside its Result instead of throwing
 * them, so callers must check the Result before using the bitmap.
 */
package app.badge

import android.graphics.Bitmap
import dev.icerock.moko.resources.ColorResource

/**
 * Produces a badge bitmap from text and two colors.
 */
interface BadgeRenderer {

    /**
     * Value holder for one badge render; two equal Params can share one result.
     */
    data class Params(
        val text: String,
        val stroke: ColorResource,
        val background: ColorResource,
    )

    /**
     * Pairs a rendered bitmap with its size.
     */
    data class NumberImage(
        val size: Int,
        val image: Bitmap,
    )

    suspend fun render(params: Params): Result<NumberImage>
}
