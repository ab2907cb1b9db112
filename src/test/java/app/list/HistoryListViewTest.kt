/*
 * Builds the history RecyclerView from an inline TransitHistoryComponent holding two entries, lays
 * it out at a fixed 1080 by 1920 size, and checks the texts each row shows. Each entry's amount is
 * given in two parts, a whole part and its decimals, and the test expects them joined into one
 * text such as "-8.00". Rows are compared as sets of texts gathered by walking each row's view
 * tree, so the order of views inside a row does not matter.
 */
package app.list

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.host.ParentViewContext
import app.paging.TransitHistoryComponent
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A Kyiv card's history sheet lists its trips and top-ups: date, place and the amount with its decimals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryListViewTest {

    @Test
    fun historyRowsShowTheEntries() {
        // The state is a MutableValue fixed at construction, and refresh does nothing, so the rows
        // come only from these two entries.
        val history = object : TransitHistoryComponent {
            override val state = MutableValue(TransitHistoryComponent.State(listOf(
                TransitHistoryComponent.Entry("12.03.2026 08:15", "-8", ".00", "Tram 1, Depot(Centre)", true),
                TransitHistoryComponent.Entry("11.03.2026 19:40", "+80", ".00", "10 trips", false),
            )))
            override fun refresh() = Unit
        }
        // The theme wrapper lets themed attributes in the row layouts resolve as they do in the
        // app.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val list = ListViewsKt.createRecyclerView(ParentViewContext(parent, LifecycleRegistry().apply { resume() }), history) as RecyclerView
        parent.addView(list)
        // A RecyclerView creates its child views only during layout, so it is measured and laid
        // out with exact specs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Running queued main-looper tasks lets posted work such as adapter updates finish. The
        // second measure and layout then binds the rows that arrived.
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Two entries give exactly two children, and both fit in 1920 pixels of height.
        assertEquals(2, list.childCount)
        // The amount appears as one text: "-8" joined with ".00" gives "-8.00".
        assertEquals(setOf("12.03.2026 08:15", "Tram 1, Depot(Centre)", "-8.00"), texts(list.getChildAt(0)).toSet())
        assertEquals(setOf("11.03.2026 19:40", "10 trips", "+80.00"), texts(list.getChildAt(1)).toSet())
    }

    /**
     * Collects texts depth-first. A TextView yields its text, a ViewGroup the texts of its
     * children in order, and any other view nothing. Buttons and EditTexts extend TextView, so
     * they count too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
