/*
 * Draws a filled strip of fixed height under each visible list row except the last one. Each strip
 * spans the list's width, minus its padding and an inset on each side. Instances are created only
 * through createDivider, which converts dp values to pixels and sets the paint colour.
 */
package ui.list.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.registry.Labels
import unnamed.DensityUtils

internal class VerticalDividerDecoration private constructor(
    private val spacing: Int,
    private val paint: Paint,
    private val inset: Int
) : RecyclerView.ItemDecoration() {

    /**
     * No item offsets are reserved, so the strip is painted in whatever space lies below each
     * child's bottom margin.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset

        // The range stops before the last visible child; with zero or one child, nothing is drawn.
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // With a child bottom at 200px, no margin and a spacing of 3px, the strip covers 200
            // to 203.
            val top = child.bottom + params.bottomMargin
            canvas.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                (top + spacing).toFloat(),
                paint
            )
        }
    }

    companion object {
        /**
         * [RecyclerView.ItemDecoration][VerticalDividerDecoration] that draws a 1dp divider below every item
         * in [RecyclerView] except the last one, with [horizontal insets][inset] given in dp
         */
        fun createDivider(context: Context, inset: Int = 16): RecyclerView.ItemDecoration {
            val paint = Paint().apply {
                style = Paint.Style.FILL
                color = Labels.dividerColor().getColor(context)
            }

            // At density 2, the default 16dp inset becomes 32px on each side and the strip is 2px
            // tall.
            return VerticalDividerDecoration(DensityUtils.dpToPx(1, context), paint, DensityUtils.dpToPx(inset, context))
        }

    }
}
