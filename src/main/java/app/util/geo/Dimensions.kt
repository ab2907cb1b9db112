@file:JvmName("DimensionsKt")

package app.util.geo

import android.content.Context
import android.util.TypedValue

/**
 * Converts a dp value to pixels using the density of the context's display; 10 dp at density
 * 2.0 gives 20.0.
 */
fun dpToPixels(value: Int, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)

// Truncates toward zero rather than rounding: 10.75 px becomes 10.
fun dpToPixelsInt(value: Int, context: Context): Int = dpToPixels(value, context).toInt()
