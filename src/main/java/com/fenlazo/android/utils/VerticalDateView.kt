/*
 * Draws a vertical date range as two rounded squares, one at the top and one at the bottom of the
 * view, joined by a column of dots. Each square holds a large centred text and two smaller labels
 * set into gaps cut out of its top and bottom borders. setDateLabels stores the six texts and
 * requests a redraw. Each onDraw refreshes the size, draws the squares, then the dots, then the
 * labels, because the dots and labels read the rectangles that drawSquares rebuilds.
 */
package com.fenlazo.android.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.fenlazo.R
import kotlin.math.abs

class VerticalDateView : View{
    /**
     * Read during construction, then refreshed from the laid-out view by updateDimensions at the
     * start of every onDraw.
     */
    private var width = getWidth()
    private var height = getHeight()
    private var backgroundColor = Color.BLACK

    /**
     * Assigned by each drawSquares call, so the dot and label helpers must run after it; reading
     * them before the first call throws.
     */
    private lateinit var firstSquare : RectF
    private lateinit var secondSquare : RectF
    private var largeTextSize: Float = 16f * resources.displayMetrics.density
    private var mediumTextSize: Float = 10f * resources.displayMetrics.density
    private var smallTextSize: Float = 9f * resources.displayMetrics.density
    private val squarePaint = Paint().apply {
        color = Color.parseColor("#7a9bd5f1")
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * resources.displayMetrics.density
    }
    private val titlePaint : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = largeTextSize
        style = Paint.Style.FILL_AND_STROKE
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = mediumTextSize
        style = Paint.Style.FILL_AND_STROKE
        color = Color.parseColor("#667980")
    }
    private val detailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = smallTextSize
        color = Color.parseColor("#A2B1B4")
        style = Paint.Style.FILL_AND_STROKE
    }

    // CONSTANTS
    private val cornerRadius = 20.0f
    private var startTopText = ""
    private var startMiddleText = ""
    private var startBottomText = ""
    private var endTopText = ""
    private var endMiddleText = ""
    private var endBottomText = ""
    /**
     * Density-scaled, so it is 8 px at density 2. It sets the dot radius (half of it), the dot
     * spacing (twice it) and the margin around each cleared label gap, while cornerRadius stays in
     * raw pixels.
     */
    private val textPadding = 4.0f * resources.displayMetrics.density

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    // Dotted line between the two squares
    private fun drawDots(canvas: Canvas){
        val dotSpace = textPadding + textPadding
        val distanceBetweenRec = abs(firstSquare.bottom - secondSquare.top)
        // With density 2, width 200 and height 600, the gap is 412 - 188 = 224 and (224 - 10 - 8)
        // / 16 = 12.875 truncates to 12. Subtracting 1 gives 11, so the inclusive loop draws 12
        // dots. A negative count leaves the range empty and draws none.
        val numberOfDots = ((distanceBetweenRec - (cornerRadius * 2 / 4) - textPadding)/(textPadding + textPadding)).toInt() - 1

        for (i in 0..numberOfDots){
            val x = firstSquare.centerX()
            // In that example the first dot centre is 188 + 5 + 8 + 4 = 205, and the last is 205 +
            // 11 * 16 = 381.
            val y = firstSquare.bottom + (cornerRadius/4) + textPadding + (textPadding/2) + i * dotSpace

            val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            dotPaint.style = Paint.Style.FILL
            dotPaint.color = Color.parseColor("#7a9bd5f1")
            canvas.drawCircle(x, y, (textPadding/2), dotPaint)
        }
    }

    private fun drawCenteredText(canvas: Canvas, text: String, area: RectF){
        val textWidth = titlePaint.measureText(text)
        val textHeight = Rect()
        titlePaint.getTextBounds(text, 0, text.length, textHeight)
        val metricHeight = abs(textHeight.top) + abs(textHeight.bottom)

        // The x offset is half the measured advance width. The baseline sits half the ink height
        // below the centre, so the glyphs rather than the baseline are vertically centred.
        canvas.drawText(
            text,
            area.centerX() - textWidth / 2,
            area.centerY() + (metricHeight / 2),
            titlePaint
        )
    }

    private fun drawTopLabel(canvas: Canvas, text: String, area: RectF){
        val textHeight = Rect()
        subtitlePaint.getTextBounds(text, 0, text.length, textHeight)
        val textWidth = subtitlePaint.measureText(text)
        val metricHeight = abs(textHeight.top) + abs(textHeight.bottom)

        val x = area.centerX() - (textWidth / 2)
        val y = area.top + (cornerRadius / 4)
        // CLEAR mode erases what lies under this rectangle, cutting the square's border around the
        // label. The gap is one padding wider than the text on each side and reaches one padding
        // below the baseline, which is just under the edge.
        val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        canvas.drawRect(
            x - textPadding,
            y - metricHeight,
            x + textWidth + textPadding,
            y + textPadding,
            clearPaint)

        canvas.drawText(
            text,
            x,
            y,
            subtitlePaint
        )
    }

    /**
     * Both squares are inset 6 dp and are as tall as they are wide. At density 2 with width 200
     * and height 600 they span (12,12)-(188,188) and (12,412)-(188,588).
     */
    private fun drawSquares(canvas: Canvas){
        firstSquare = RectF(
            6.0f * resources.displayMetrics.density,
            6.0f * resources.displayMetrics.density,
            width - 6.0f * resources.displayMetrics.density,
            width - 6.0f * resources.displayMetrics.density)
        secondSquare = RectF(
            6.0f * resources.displayMetrics.density,
            height - width + 6.0f * resources.displayMetrics.density,
            width - 6.0f * resources.displayMetrics.density,
            height - 6.0f * resources.displayMetrics.density)
        canvas.drawRoundRect(firstSquare, cornerRadius, cornerRadius, squarePaint)
        canvas.drawRoundRect(secondSquare, cornerRadius, cornerRadius, squarePaint)
    }

    private fun drawBottomLabel(canvas: Canvas, text: String, area: RectF) {
        val textHeight = Rect()
        detailPaint.getTextBounds(text, 0, text.length, textHeight)
        val textWidth = detailPaint.measureText(text)
        val metricHeight = abs(textHeight.top) + abs(textHeight.bottom)

        val x = area.centerX() - (textWidth / 2)
        val y = area.bottom + (cornerRadius / 4)
        val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        canvas.drawRect(
            x - textPadding,
            y - metricHeight,
            x + textWidth + textPadding,
            y + textPadding,
            clearPaint)

        canvas.drawText(
            text,
            x,
            y,
            detailPaint
        )
    }

    private fun updateDimensions() {
        width = getWidth()
        height = getHeight()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws into a software layer, which the CLEAR rectangles in the label helpers erase.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        updateDimensions()

        drawSquares(canvas)
        drawDots(canvas)
        drawCenteredText(canvas, startMiddleText, firstSquare)
        // startTopText goes on the first square's bottom edge and startBottomText on its top edge,
        // and the end texts follow the same pattern.
        drawBottomLabel(canvas, startTopText, firstSquare)
        drawTopLabel(canvas, startBottomText, firstSquare)

        drawCenteredText(canvas, endMiddleText, secondSquare)
        drawTopLabel(canvas, endBottomText, secondSquare)
        drawBottomLabel(canvas, endTopText, secondSquare)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val resolvedWidth = measureDimension(desiredWidth, widthMeasureSpec)
        val resolvedHeight = measureDimension(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST takes the smaller of desired and the limit, and
     * UNSPECIFIED takes desired. An error is logged whenever the result is below desired.
     */
    private fun measureDimension(desired: Int, measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = if (specMode == MeasureSpec.EXACTLY) specSize else
            if (specMode == MeasureSpec.AT_MOST) Math.min(desired, specSize) else desired
        if (result < desired) Log.e("ChartView", "The view is too small, the content might get cut")
        return result
    }

    fun setDateLabels(
        startTop: String,
        startMiddle: String,
        startBottom: String,
        endTop: String,
        endMiddle: String,
        endBottom: String
    ){
        startTopText = startTop
        startMiddleText = startMiddle
        startBottomText = startBottom
        endTopText = endTop
        endMiddleText = endMiddle
        endBottomText = endBottom
        invalidate()
        requestLayout()
    }
}
