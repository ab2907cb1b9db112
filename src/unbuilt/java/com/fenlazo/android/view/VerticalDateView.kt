/*
 * A custom view that shows a period's start and end as two rounded squares, one pinned to the top
 * and one to the bottom, joined by a column of dots. Each square holds the day number at its
 * centre, the month on its top edge and the HH:mm time on its bottom edge. onDraw first refreshes
 * the size and then calls drawSquares, which assigns firstSquare and secondSquare; the dot and
 * label methods read those fields, so this order must hold. updatePeriod swaps in a new Period and
 * offset and asks for a redraw.
 */
package com.fenlazo.android.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.fenlazo.AppConfig
import com.fenlazo.R
import com.fenlazo.domain.model.schedule.filter.period.Period
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import kotlin.math.absoluteValue

class VerticalDateView : View {

    /**
     * Set from width and height while the view is being built, which is before layout, so
     * updateSize reloads both at the start of each onDraw.
     */
    private var viewWidth: Int = width
    private var viewHeight: Int = height
    private var dayTextSize = 0.0f
    private var monthTextSize = 0.0f
    private var timeTextSize = 0.0f
    private val strokePaint: Paint
    private val dayPaint: Paint
    private val monthPaint: Paint
    private val timePaint: Paint
    private val spacing: Float
    private var period = Period()
    /**
     * The time zone offset in minutes, split into hours and minutes for the formatters. For
     * example, 330 gives 5 hours and 30 minutes.
     */
    private var minutes: Int = 0
    private val margin : Float
    /**
     * Assigned only in drawSquares, so reading either square before the first draw throws.
     */
    private lateinit var firstSquare : RectF
    private lateinit var secondSquare : RectF

    /**
     * This delegates to the three-argument constructor, which already calls setupAttributes, so
     * the attributes are read twice.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        setupAttributes(attrs)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Sizes are given in dp and multiplied by density to get pixels. The paints below copy
        // these values when they are built; setupAttributes runs afterwards and changes only the
        // fields.
        dayTextSize = 16.0f * resources.displayMetrics.density
        monthTextSize = 10.0f * resources.displayMetrics.density
        timeTextSize = 9.0f * resources.displayMetrics.density

        strokePaint = Paint().apply {
            color = Color.parseColor("#7a9bd5f1")
            style = Paint.Style.STROKE
            strokeWidth = 1.5f * resources.displayMetrics.density
        }

        dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dayTextSize
            style = Paint.Style.FILL_AND_STROKE
            color = resources.getColor(R.color.title_text)
        }

        monthPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = monthTextSize
            style = Paint.Style.FILL_AND_STROKE
            color = Color.parseColor("#667980")
        }

        timePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = timeTextSize
            color = Color.parseColor("#A2B1B4")
            style = Paint.Style.FILL_AND_STROKE
        }

        // In raw pixels. Used whole as the second square's corner radius, and as a quarter (5px)
        // for label and dot offsets.
        spacing = 20.0f
        period = Period()
        minutes = AppConfig.timeZoneOffsetMinutes()
        // 4dp, used as padding around the cleared label boxes and as the basis for dot sizes.
        margin = 4.0f * resources.displayMetrics.density
        setupAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The label methods draw with a CLEAR xfermode to erase the border under the text, and the
        // software layer type is set here on every draw.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        updateSize()
        drawSquares(canvas)
        drawDots(canvas)
        // The formatters use a fixed-offset zone built from minutes, so DST rules are not applied.
        val timeFormat =  DateTimeFormat.forPattern("HH:mm")
                .withZone(DateTimeZone.forOffsetHoursMinutes(minutes/60, minutes%60))
        val monthFormat =  DateTimeFormat.forPattern("MMM")
                .withZone(DateTimeZone.forOffsetHoursMinutes(minutes/60, minutes%60))
        val dayFormat =  DateTimeFormat.forPattern("d")
                .withZone(DateTimeZone.forOffsetHoursMinutes(minutes/60, minutes%60))


        // The first square shows period.fromPosix and the second shows period.toPosix.
        val firstDay = dayFormat.print(period.fromPosix.millis)
        drawDayLabel(canvas,firstDay, firstSquare)
        val firstTime = timeFormat.print(period.fromPosix.millis)
        drawTimeLabel(canvas, firstTime, firstSquare)
        val firstMonth = monthFormat.print(period.fromPosix.millis)
        drawMonthLabel(canvas, firstMonth, firstSquare)

        val secondDay = dayFormat.print(period.toPosix.millis)
        drawDayLabel(canvas,secondDay, secondSquare)
        val secondMonth = monthFormat.print(period.toPosix.millis)
        drawMonthLabel(canvas,secondMonth, secondSquare)
        val secondTime = timeFormat.print(period.toPosix.millis)
        drawTimeLabel(canvas,secondTime, secondSquare)
        // Invalidating inside onDraw schedules another draw, so the view keeps redrawing for as
        // long as it is attached.
        invalidate()
    }

    /**
     * The minimum size is the suggested minimum plus padding; measureDimension then applies the
     * parent's mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minw = (suggestedMinimumWidth + paddingLeft + paddingRight)
        val w = measureDimension(minw, widthMeasureSpec)
        val minH = (suggestedMinimumHeight + paddingTop + paddingBottom)
        val h = measureDimension(minH, heightMeasureSpec)

        setMeasuredDimension(w, h)
    }


    private fun drawDayLabel(canvas: Canvas, day: String, bounds: RectF) {
        val textWidth = dayPaint.measureText(day)
        val textBounds = Rect()
        dayPaint.getTextBounds(day, 0, day.length, textBounds)
        textBounds.left.absoluteValue
        // top is negative (above the baseline) and bottom is positive, so top -12 and bottom 3
        // give a height of 15. Putting the baseline at centerY plus half of that centres the
        // glyphs vertically.
        val textHeight = textBounds.top.absoluteValue + textBounds.bottom.absoluteValue
        canvas.drawText(day, bounds.centerX() - textWidth/2, bounds.centerY() + textHeight/2, dayPaint)
    }

    private fun drawMonthLabel(canvas: Canvas, month: String, bounds: RectF) {
        val bounds2 = Rect()
        monthPaint.getTextBounds(month, 0, month.length, bounds2)
        val textWidth = monthPaint.measureText(month)
        val textHeight = bounds2.top.absoluteValue + bounds2.bottom.absoluteValue
        val monthX = bounds.centerX() - textWidth/2
        // The baseline sits spacing/4 (5px) below the top edge, so the text straddles the border
        // line.
        val monthY = bounds.top + spacing / 4
        // Clears the square's border behind the label
        val actual = Paint()
        actual.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)


        // The cleared box reaches margin past the text on the left and right, from textHeight
        // above the baseline to margin below it.
        canvas.drawRect(monthX-margin, monthY- textHeight, monthX + textWidth + margin , monthY + margin, actual)
        canvas.drawText(month, monthX, monthY, monthPaint)
    }

    private fun drawTimeLabel(canvas: Canvas, stringToPrint: String, rect: RectF) {
        val textRect = rect
        val bounds2 = Rect()
        timePaint.getTextBounds(stringToPrint, 0, stringToPrint.length, bounds2)
        val textWidth = timePaint.measureText(stringToPrint)
        val textHeight = bounds2.top.absoluteValue + bounds2.bottom.absoluteValue
        val x = textRect.centerX() - textWidth /2
        // Mirrors the month label: the baseline sits 5px below the bottom edge, so the time
        // straddles the lower border.
        val y = textRect.bottom + spacing / 4
        val actual = Paint()
        actual.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRect(x - margin, y- textHeight, x + textWidth + margin , y + margin, actual)
        canvas.drawText(stringToPrint, x, y, timePaint)
    }

    private fun drawSquares(canvas: Canvas) {
        // Both squares are inset 6dp and have a side of width minus 12dp. With width 100px, height
        // 300px and density 1, the first spans 6..94 on both axes and the second spans x 6..94, y
        // 206..294.
        val leftTop1 = 6.0f*resources.displayMetrics.density
        val rightTop1 = viewWidth * 1.0f - 6.0f*resources.displayMetrics.density
        val bottom1 = viewWidth * 1.0f - 6.0f*resources.displayMetrics.density

        firstSquare = RectF(leftTop1, leftTop1 , rightTop1, bottom1)
        val rightTop2 = viewWidth * 1.0f - 6.0f*resources.displayMetrics.density
        val bottom2 = viewHeight * 1.0f - 6.0f*resources.displayMetrics.density
        val leftTop2 = viewHeight - viewWidth + 6.0f*resources.displayMetrics.density

        secondSquare = RectF(leftTop1, leftTop2, rightTop2, bottom2)

        // The first square is stroked through a path with a fixed radius of 10; the second uses
        // drawRoundRect with radius spacing (20).
        val path1 = buildRoundedPath( viewWidth * 1.0f, viewHeight * 1.0f, context.resources )
        canvas.drawPath(path1, strokePaint)
        canvas.drawRoundRect(secondSquare, spacing, spacing, strokePaint)
    }

    // Draws a dotted line between the two squares
    private fun drawDots(canvas: Canvas) {
        val bottomSquare = firstSquare.bottom
        val topSquare = secondSquare.top
        // The vertical gap between the squares. In the 100x300 example this is 206 - 94 = 112.
        val viewHeight = (bottomSquare - topSquare).absoluteValue
        // Subtracts the 10px from spacing and one margin. With margin 4 this gives 112 - 10 - 4 =
        // 98, and 98 / 8 per slot gives 12 dots.
        var dotsHeight = viewHeight - (2*spacing)/4 - margin // margin of first circle
        val dotRadius = margin/2
        // Each dot gets a slot of twice margin, but its radius is only margin/2, so a dot fills
        // half its slot.
        val dotDiameter = margin+margin
        val dotsCount = (dotsHeight / dotDiameter).toInt()
        // If the gap is too small, dotsCount is zero or negative and the range is empty, so no
        // dots are drawn.
        for (dot in 0..dotsCount-1) {
            val dotCenterX = firstSquare.centerX()
            // The first centre is 5px plus margin plus the radius below firstSquare, and each
            // later dot is one slot lower.
            val dotCenterY = firstSquare.bottom + (spacing)/4 + margin + dotDiameter*dot + dotRadius
            val radius = dotRadius
            val directionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            directionPaint.style = Paint.Style.FILL

            directionPaint.color = Color.parseColor("#7a9bd5f1")
            canvas.drawCircle(dotCenterX, dotCenterY, radius, directionPaint)
        }
    }


    /**
     * Reads the custom text sizes from the theme; any size not set falls back to 19dp. The typed
     * array is recycled once the values are copied out.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.VerticalDateView, 0, 0
        )
        var mExampleColor = typedArray.getColor(R.styleable.VerticalDateView_exampleColor, Color.BLACK)
        dayTextSize = typedArray.getDimension(R.styleable.VerticalDateView_verdat_day_text_size, (19 * resources.displayMetrics.density))
        monthTextSize = typedArray.getDimension(R.styleable.VerticalDateView_verdat_month_text_size, (19 * resources.displayMetrics.density))
        timeTextSize = typedArray.getDimension(R.styleable.VerticalDateView_verdat_time_text_size, (19 * resources.displayMetrics.density))
        typedArray.recycle()
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED uses
     * the default.
     */
    private fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        var result: Int = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = kotlin.math.min(defaultSize, specSize)
        } else {
            result = defaultSize
        }

        // Only AT_MOST with a smaller spec, or EXACTLY below the default, reaches this log. The
        // value is still returned.
        if (result < defaultSize) {
            Log.e("ChartView", "The view is too small, the content might get cut")
        }

        return result
    }

    private fun updateSize() {
        viewWidth = width
        viewHeight = height
    }

    /**
     * The period and offset are stored and a redraw is requested. The view size is not changed by
     * this.
     */
    fun updatePeriod(period: Period, minutes: Int) {
        this.period = period
        this.minutes = minutes
        invalidate()
        requestLayout()
    }

    companion object PathFactory {
        /**
         * Right and bottom are both viewWidth minus 6dp, so the path is a square matching
         * firstSquare's bounds.
         */
        fun buildRoundedPath(viewWidth: Float, viewHeight: Float, res: Resources): Path {
            val path1 = Path()
            path1.addRoundRect(RectF(6.0f*res.displayMetrics.density, 6.0f*res.displayMetrics.density,
                    viewWidth - 6.0f*res.displayMetrics.density, viewWidth - 6.0f*res.displayMetrics.density), 10.0f, 10.0f, Path.Direction.CW)
            return path1
        }
    }
}
