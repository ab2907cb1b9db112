package app.insets

import android.view.View
import android.widget.LinearLayout
import kotlin.math.roundToInt

/**
 * Controls a view's height based on an expansion fraction.
 */
internal class InsetHeightController(private val view: View) {
    private var maxHeight: Int? = null
    private var fraction: Float? = null

    fun setMaxHeight(height: Int) {
        maxHeight = height
        applyHeight()
    }

    fun setFraction(value: Float) {
        fraction = value
        applyHeight()
    }

    private fun applyHeight() {
        // Nothing is applied until both the max height and the fraction have been set, in either
        // order.
        val max = maxHeight ?: return
        val f = fraction ?: return

        // Extra height grows from 0 at fraction 0.9 to the full max height at fraction 1.0.
        val extra = if (f > 0.9f) (f - 0.9f) * 10 else 0f
        // For example, a max of 200 at fraction 0.95 gives extra 0.5, so the height is 100.
        val h = (max * extra).roundToInt()

        val lp = view.layoutParams as LinearLayout.LayoutParams
        lp.height = h
        view.layoutParams = lp
    }
}
