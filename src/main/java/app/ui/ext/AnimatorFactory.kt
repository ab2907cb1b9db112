/*
 * Builds endlessly repeating two-second animators that step an integer through 0 to 4 and turn
 * each step into a run of up to three dots. createDotsAnimator passes the dots to a callback,
 * while animateText writes them straight into the TextView after the text, with the same number of
 * spaces before it. The returned animator is never started here, so the caller must start it and
 * later cancel it.
 */
package app.ui.ext

import android.animation.ValueAnimator
import android.widget.TextView
import dev.icerock.moko.resources.StringResource

fun createDotsAnimator(onUpdate: (String) -> Unit): ValueAnimator {
    return ValueAnimator.ofInt(0, 1, 2, 3, 4).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 2000L
        addUpdateListener { updateDots(onUpdate, it) }
    }
}

private fun updateDots(onUpdate: (String) -> Unit, animation: ValueAnimator) {
    val progress = animation.getAnimatedValue() as Int
    // The last frame is capped at three dots, holding the full state a little longer.
    val count = if (progress > 3) 3 else progress
    onUpdate(repeatChar('.', count))
}

fun TextView.animateTextResource(resource: StringResource): ValueAnimator {
    val context = context
    val text = resource.getString(context)

    return animateText(text)
}

fun TextView.animateText(text: String): ValueAnimator {
    return ValueAnimator.ofInt(0, 1, 2, 3, 4).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 2000L
        addUpdateListener { updateTextDots(this@animateText, text, it) }
    }
}

private fun updateTextDots(view: TextView, text: String, animation: ValueAnimator) {
    val progress = animation.getAnimatedValue() as Int
    // The value 4 is capped at 3, so each cycle shows 0, 1, 2, 3, then 3 dots again.
    val count = if (progress > 3) 3 else progress
    // For example, count 2 and the text "Wait" give two spaces, then "Wait", then "..".
    val message = StringBuilder()
        .append(repeatChar(' ', count))
        .append(text)
        .append(repeatChar('.', count))
        .toString()

    view.text = message
}

/**
 * A count of zero or less gives an empty string.
 */
private fun repeatChar(c: Char, count: Int): String {
    val builder = StringBuilder()
    for (i in 0 until count) {
        builder.append(c)
    }
    return builder.toString()
}
