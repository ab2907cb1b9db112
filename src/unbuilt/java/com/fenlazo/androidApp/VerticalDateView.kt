/*
 * Draws two rounded squares as wide as the view's inner width, one at the top and one at the
 * bottom, joined by a column of dots. Each square holds a large centred text, a small label cut
 * into its top edge and a caption cut into its bottom edge. setDates stores the six strings and
 * triggers a redraw. onDraw reads the current size first, then draws the squares, because the dots
 * and labels use the square rects that drawSquares sets. Each label first clears a rectangle over
 * the border with CLEAR mode and then draws its text.
 */
package com.fenlazo.androidApp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.fenlazo.R
import kotlin.math.abs

class VerticalDateView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        setupAttributes(attrs)
    }

    /**
     * The square rects are assigned in drawSquares on every draw, and drawDots and the label
     * methods read them, so those methods must run after it.
     */
    private lateinit var firstSquare: RectF
    private lateinit var secondSquare: RectF

    /**
     * Width and height are still 0 when the view is constructed. updateSize copies the real size
     * at the start of each draw.
     */
    private var viewWidth: Int = width
    private var viewHeight: Int = height


    private var backgroundColor: Int = Color.BLACK

    //Text size of each date item
    private var titleTextSize: Float = 16f * resources.displayMetrics.density
    private var subtitleTextSize: Float = 10f * resources.displayMetrics.density
    private var captionTextSize: Float = 9f * resources.displayMetrics.density

    private val borderPaint: Paint = Paint().apply {
        color = Color.parseColor("#7a9bd5f1")
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * resources.displayMetrics.density
    }

    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = titleTextSize
        style = Paint.Style.FILL_AND_STROKE
        color = resources.getColor(R.color.colorAccent)
    }

    private val subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = subtitleTextSize
        style = Paint.Style.FILL_AND_STROKE
        color = Color.parseColor("#667980")
    }

    private val captionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = captionTextSize
        color = Color.parseColor("#A2B1B4")
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Raw pixels, not scaled by density. A quarter of it (5px) sets how far a label's baseline
     * sits below a square edge.
     */
    private val cornerRadius: Float = 20f

    //Extra padding
    private val padding = 4f * resources.displayMetrics.density

    private var startTop: String = ""
    private var startMiddle: String = ""
    private var startBottom: String = ""
    private var endTop: String = ""
    private var endMiddle: String = ""
    private var endBottom: String = ""

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            // The software layer makes the CLEAR-mode rectangles in the label methods erase pixels
            // in this view's own layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        updateSize()
        drawSquares(canvas)
        drawDots(canvas)
        drawCenteredText(canvas,startMiddle, firstSquare)
        // startTop is drawn on the first square's bottom edge and startBottom on its top edge. The
        // end strings map to the second square the same way.
        drawBottomLabel(canvas, startTop, firstSquare)
        drawTopLabel(canvas, startBottom, firstSquare)
        drawCenteredText(canvas, endMiddle, secondSquare)
        drawTopLabel(canvas, endBottom, secondSquare)
        drawBottomLabel(canvas, endTop, secondSquare)

        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val measuredWidth = measureDimension(desiredWidth, widthMeasureSpec)
        val measuredHeight = measureDimension(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun drawCenteredText(canvas: Canvas, text: String, square: RectF) {
        val textWidth = titlePaint.measureText(text)
        val bounds = Rect()
        titlePaint.getTextBounds(text, 0, text.length, bounds)
        // The text height comes from the glyph bounds, not the font metrics. For example, bounds
        // top -30 and bottom 2 give 32, which puts the baseline at centerY + 16 so the glyphs sit
        // around the centre.
        val textHeight = Math.abs(bounds.top) + Math.abs(bounds.bottom)

        canvas.drawText(text, square.centerX() - textWidth / 2, square.centerY() + textHeight / 2, titlePaint)
    }

    private fun drawTopLabel(canvas: Canvas, text: String, square: RectF) {
        val bounds = Rect()
        subtitlePaint.getTextBounds(text, 0, text.length, bounds)
        val textWidth = subtitlePaint.measureText(text)
        val textHeight = Math.abs(bounds.top) + Math.abs(bounds.bottom)

        val x = square.centerX() - textWidth / 2
        // The baseline sits 5px below the square's top edge, so the text straddles the stroked
        // border.
        val y = square.top + cornerRadius / 4

        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // The cleared box spans the text width plus padding on each side and runs from textHeight
        // above the baseline to padding below it. At density 2, a 40px text clears 56px of border.
        canvas.drawRect(x - padding, y - textHeight, x + textWidth + padding, y + padding, paint)
        canvas.drawText(text, x, y, subtitlePaint)
    }

    private fun drawBottomLabel(canvas: Canvas, text: String, square: RectF) {
        val bounds = Rect()
        captionPaint.getTextBounds(text, 0, text.length, bounds)
        val textWidth = captionPaint.measureText(text)
        val textHeight = Math.abs(bounds.top) + Math.abs(bounds.bottom)

        val x = square.centerX() - textWidth / 2
        val y = square.bottom + cornerRadius / 4

        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        canvas.drawRect(x - padding, y - textHeight, x + textWidth + padding, y + padding, paint)
        canvas.drawText(text, x, y, captionPaint)
    }

    private fun drawDots(canvas: Canvas) {
        val space = abs(firstSquare.bottom - secondSquare.top)
        // This gives the number of dots that fit between the squares. At density 2 (padding 8)
        // with a 100px gap: (100 - 10 - 8) / 16 = 5.125, which truncates to 5. A zero or negative
        // count leaves the range 0..count-1 empty, so no dots are drawn.
        val count = ((space - cornerRadius / 2 - padding) / (padding + padding)).toInt()

        val startX = firstSquare.centerX()
        // The dots start below the first square's bottom caption baseline plus one padding.
        val startY = firstSquare.bottom + cornerRadius / 4 + padding
        var current = startY

        for (i in 0..(count - 1)) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = Color.parseColor("#7a9bd5f1")
            }
            // Each dot has radius padding / 2 and is centred half a padding below current, so a
            // dot touches the top of its 2 * padding step.
            canvas.drawCircle(startX, current + padding / 2, padding / 2, paint)
            current += padding + padding
        }

    }

    private fun drawSquares(canvas: Canvas) {
        // Both squares are inset 6dp and have side width - 12dp. Example at density 1, width 100,
        // height 300: first (6, 6, 94, 94) and second (6, 206, 94, 294), leaving a 112px gap.
        firstSquare = RectF(6f * resources.displayMetrics.density,
            6f * resources.displayMetrics.density,
            viewWidth.toFloat() - 6f * resources.displayMetrics.density,
            viewWidth.toFloat() - 6f * resources.displayMetrics.density)
        // The second square is anchored to the bottom edge. When the height is less than twice the
        // width, it overlaps the first square.
        secondSquare = RectF(6f * resources.displayMetrics.density,
            viewHeight.toFloat() - viewWidth.toFloat() + 6f * resources.displayMetrics.density,
            viewWidth.toFloat() - 6f * resources.displayMetrics.density,
            viewHeight - 6f * resources.displayMetrics.density)

        canvas.drawRoundRect(firstSquare, cornerRadius, cornerRadius, borderPaint)
        canvas.drawRoundRect(secondSquare, cornerRadius, cornerRadius, borderPaint)
    }

    private fun updateSize() {
        viewWidth = width
        viewHeight = height
    }

    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        // EXACTLY takes the parent's size, AT_MOST takes the smaller of desired and allowed, and
        // UNSPECIFIED takes the desired size.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(desiredSize, specSize)
        } else {
            result = desiredSize
        }

        // Only EXACTLY or AT_MOST can make the result smaller than desired. This is logged and
        // nothing else changes.
        if (result < desiredSize) {
            Log.e("ChartView", "The view is too small, the content might get cut")
        }

        return result
    }

    init {
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.VerticalDateView,
            0,
            0
        )
        // The styled attributes are read by index 0 to 3. Each missing size defaults to 19dp.
        backgroundColor = a.getColor(0, Color.BLACK)
        titleTextSize = a.getDimension(1, 19f * resources.displayMetrics.density)
        subtitleTextSize = a.getDimension(2, 19f * resources.displayMetrics.density)
        captionTextSize = a.getDimension(3, 19f * resources.displayMetrics.density)
        a.recycle()
    }

    /**
     * The start strings fill the first square and the end strings fill the second. requestLayout
     * also re-runs measurement after the text changes.
     */
    fun setDates(startTop: String, startMiddle: String, startBottom: String,
                    endTop: String, endMiddle: String, endBottom: String,){
        this.startTop = startTop
        this.startMiddle = startMiddle
        this.startBottom = startBottom
        this.endTop = endTop
        this.endMiddle = endMiddle
        this.endBottom = endBottom
        this.invalidate()
        this.requestLayout()
    }
}
