/*
 * Builds the card screen's view through StackViews from a hand-made TransitKyivComponent placed in
 * a ComponentHost. It then checks the row texts and the options dialog. The component's dialog
 * slot is a MutableValue the test owns. Putting a ChoiceComponent into that slot shows the
 * AlertDialog, and clicking its third entry must call remove() and then dismiss(). The calls list
 * records callbacks in the order they arrive.
 */
package app.transit

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogComponent
import app.host.ParentViewContext
import app.paged.PagedListComponent
import app.registry.ConstantRegistry
import app.transit.kyiv.api.TransitKyivComponent
import app.ui.stack.StackViews
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import components.ChoiceComponent
import components.ComponentHost
import components.PagerComponent
import components.ToolbarComponent
import components.TripComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The Kyiv card screen (as the city screen builds it): the selected card's row, and the card's options dialog whose third entry removes the card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardScreenViewTest {

    @Test
    fun cardRowAndOptionsDialog() {
        val calls = mutableListOf<String>()
        // The slot starts empty, so the view shows no dialog until the test sets one.
        val dialogs = MutableValue<ChildSlot<*, DialogComponent>>(ChildSlot<Any, DialogComponent>(null))
        // Only the pieces the view reads are filled in; the menu and options callbacks only record
        // their names.
        val cards = object : TransitKyivComponent {
            override val pagerCallbacks = object : ToolbarComponent {
                override fun menu() { calls += "menu" }
                override fun options() { calls += "options" }
            }
            override val pager = object : PagerComponent {
                override val image = ConstantRegistry.optionsIcon()
                override val count = MutableValue(1)
                override fun selectPage(page: Int) = Unit
            }
            override val details = object : TripComponent {
                override val label = "Top up"
                override val state = MutableValue(TripComponent.State("Work card", "0123 4567 8901", TripComponent.Details.Titled("12 trips")))
                override fun onHeaderClick() = Unit
            }
            // The sheet stack holds only the None child, so no sheet is shown over the card row.
            override val sheetStack = MutableValue(ChildStack<Any, TransitKyivComponent.Child>("none", TransitKyivComponent.Child.None))
            override val dialogSlot = dialogs
        }
        val host = object : ComponentHost {
            // The host's only child is the overlay wrapping the card component, which is what the
            // view builds.
            override fun getContent() = MutableValue(ChildStack("list", ComponentHost.Component.OverlayComponent(cards)))
        }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The lifecycle is resumed, so the view binds to the components' values at once.
        val view = StackViews.createComponentView(ParentViewContext(parent, LifecycleRegistry().apply { resume() }), host)
        assertTrue(texts(view).containsAll(listOf("Work card", "0123 4567 8901", "12 trips", "Top up")))

        val options = object : ChoiceComponent {
            override fun selectFirst() { calls += "rename" }
            override fun selectSecond() { calls += "refresh" }
            override fun remove() { calls += "remove" }
            override fun selectFourth() { calls += "add" }
            override fun dismiss() { calls += "dismiss" }
        }
        // Setting the slot's value is what makes the view show the dialog.
        dialogs.value = ChildSlot(Child.Created("options", options))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // The four entries map in order onto selectFirst, selectSecond, remove and selectFourth.
        assertEquals(listOf("Rename", "Refresh", "Remove", "Add a card"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Position 2 is the third entry; the click must reach remove() and then dismiss(), in that
        // order.
        list.performItemClick(null, 2, 2)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("remove", "dismiss"), calls)
    }

    /**
     * Collects TextView texts depth first in child order; views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
