package app.ui.ext

import android.view.ViewGroup

/**
 * Sets only the margins given as non-null and keeps the current values for the rest; the cast
 * throws if the params are not MarginLayoutParams.
 */
fun ViewGroup.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    // Reassigning the params makes the view request a new layout.
    layoutParams = params
}
