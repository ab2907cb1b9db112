/*
 * Checks that the list of found ways, a RecyclerView that SelectorPanels.createPanel builds from a
 * TransfersView's state, reports a way whose id stays but whose title changes as one in-place
 * change, not as a removal plus an insertion. A hand-made TransfersView's MutableValue is
 * replaced, and the adapter's change, insert and remove notifications are recorded.
 */
package app.ui.selector

import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.host.ParentViewContext
import app.transfers.ui.TransfersView
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.settle

/** The list of found ways (SelectorPanels -> SelectionAdapter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectorPanelsTest {
    @Test
    fun aWayThatKeepsItsIdButChangesItsTitleIsChangedInPlace() {
        val ways = object : TransfersView {
            override val state = MutableValue(TransfersView.State(listOf(TransfersView.Item("w1", "12 min", "2 stops", emptyList()))))
            override fun select(id: String) {}
        }
        val lifecycle = LifecycleRegistry()
        val list = SelectorPanels.createPanel(ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle), ways) as RecyclerView
        lifecycle.resume()
        val events = mutableListOf<String>()
        // The three-argument onItemRangeChanged also receives changes sent without a payload, so
        // both kinds are recorded; a full onChanged refresh is not recorded and would leave events
        // empty.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start $count" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start $count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start $count" }
        })

        // Same id w1 with the new title 14 min: the only expected event is one changed item at
        // position 0.
        ways.state.value = TransfersView.State(listOf(TransfersView.Item("w1", "14 min", "2 stops", emptyList())))
        settle { events.isNotEmpty() }

        assertEquals(listOf("changed 0 1"), events)
    }
}
