/*
 * A text view that appends a percent sign to whatever text it is given.
 */
package com.fenlazo.android.base

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class PercentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null stays null; "42" is shown as "42%", and "42%" would become "42%%".
        super.setText(text?.toString()?.let { "$it%" }, type)
    }
}
