/*
 * Turns badge parameters into a bitmap by building a TextView with white text, a rounded and
 * stroked background and padding, measuring it at its natural size and drawing it onto an
 * ARGB_8888 bitmap. render does all view work on the main dispatcher and returns any thrown
 * exception as a failed Result. The dp sizes are converted to pixels lazily on first use and then
 * reused. Text size follows the scaleVehicle value read at each render.
 */
package app.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.mapsettings.ScaleVehicleSettings
import app.util.geo.dpToPixels
import app.util.geo.dpToPixelsInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BadgeRenderer2(
    private val context: Context,
    private val preference: app.mapsettings.ScaleVehicleSettings
) : BadgeRenderer {

    private val cornerRadius by lazy { resolveCornerRadius(context) }

    private val strokeWidth by lazy { resolveStrokeWidth(context) }

    private val verticalPadding by lazy { resolveVerticalPadding(context) }

    private val horizontalPadding by lazy { resolveHorizontalPadding(context) }

    private fun resolveCornerRadius(context: Context): Float = dpToPixels(12, context)

    private fun resolveStrokeWidth(context: Context): Int = dpToPixelsInt(1, context)

    private fun resolveVerticalPadding(context: Context): Int = dpToPixelsInt(2, context)

    private fun resolveHorizontalPadding(context: Context): Int = dpToPixelsInt(4, context)

    private fun createLabel(params: BadgeRenderer.Params): View {
        val textView = TextView(context)
        textView.text = params.text
        textView.setTextColor(Color.WHITE)
        textView.background = createBackground(params)
        // TextView.textSize is in sp, so a scale of 1.5 gives 18sp text.
        textView.textSize = preference.scaleVehicle.value * 12f
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding)
        return textView
    }

    override suspend fun render(params: BadgeRenderer.Params): Result<BadgeRenderer.NumberImage> {
        return runCatching {
            withContext(Dispatchers.Main) {
                val view = createLabel(params)
                val bitmap = view.renderToBitmap()
                // The reported size is the larger side, so a 40x20 bitmap yields 40.
                val size = maxOf(bitmap.width, bitmap.height)
                BadgeRenderer.NumberImage(size, bitmap)
            }
        }
    }

    private fun View.renderToBitmap(): Bitmap {
        // UNSPECIFIED lets the text and padding decide the size, and layout must run before draw
        // so the view has bounds; a zero width or height makes createBitmap throw, which render
        // turns into a failure.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    private fun createBackground(params: BadgeRenderer.Params) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The qualifier is required because inside apply a bare cornerRadius would name the
        // drawable's own property.
        cornerRadius = this@BadgeRenderer2.cornerRadius
        setColor(params.background.getColor(context))
        setStroke(strokeWidth, params.stroke.getColor(context))
    }
}
