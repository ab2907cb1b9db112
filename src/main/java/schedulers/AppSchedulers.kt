/*
 * Holds the latest status bar and navigation bar insets in two mutable values exposed read-only;
 * views follow them only as update is called with each new insets.
 */
package schedulers

import androidx.core.view.WindowInsetsCompat
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

/** The window insets the activity receives, as values the views pad themselves by. */
object AppSchedulers {
    /**
     * Both start at 0, so views have no padding until update first runs.
     */
    private val top = MutableValue(0)
    private val bottom = MutableValue(0)

    /** Height of the status bar. */
    val topInset: Value<Int> = top

    /** Height of the navigation bar. */
    val bottomInset: Value<Int> = bottom

    fun update(insets: WindowInsetsCompat) {
        top.value = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        bottom.value = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }
}
