/*
 * Renders the route-details sheet from hand-built components, then checks its texts and a stop
 * tap. The arrivals list, the summary holder and the two-page panel are wired into a
 * TrackingComponent. That component is wrapped in a Content state, and RouteSheet serves it as the
 * only child of a one-entry stack. SheetScreenKt builds the view from that, and showInActivity
 * attaches and resumes it. The test then reads the shown texts and clicks one stop's row; the only
 * state passed back is the pressed list that selectStop appends to.
 */
package routesheet

import android.app.Application
import android.view.View
import android.widget.TextView
import app.arrival.ArrivalContract
import app.childpanel.ChildContent
import app.childpanel.ChildPanelComponent
import app.content.Icon
import app.dialog6.Dismissible
import app.item.ItemComponent
import app.mapstate.MapState
import app.navigation.NavigationComponent
import app.schedule.StateHolder
import app.tracking.TrackingComponent
import app.tripcard.TripPanel
import app.ui.widget.SheetScreenKt
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.fenlazo.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import map.control.MapController
import map.control.MapSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.showInActivity
import testsupport.shownTexts
import testsupport.views

/**
 * The route-details sheet (SheetScreenKt): the route's card, then a page per direction with the stops
 * and their arrivals, and the route's summary page; a tap on a stop goes to the direction's component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteSheetViewTest {
    @Test
    fun sheetShowsStopsWithArrivalsAndSummaryAndPassesAStopTap() {
        // Collects every stop id passed to selectStop, so the final assertion checks both that a
        // click arrived and that it arrived once, with the row's own id.
        val pressed = mutableListOf<Int>()
        val arrivals = object : ArrivalContract {
            override fun selectStop(id: Int) { pressed += id }
            // Two rows: id 7 has a vehicle and a Remote arrival, and id 8 has no vehicle and a
            // Schedule arrival; their texts are what the first assertion looks for.
            val current = MutableValue(ArrivalContract.ListState(listOf(
                ArrivalContract.Item(7, ArrivalContract.Line(null, false, false, true),
                    ArrivalContract.Vehicle(Icon.Plain(ImageResource(R.drawable.kits_placeholder_icon)), "4021", true),
                    "Central Station", ArrivalContract.Arrival.Remote("5", true, true)),
                ArrivalContract.Item(8, ArrivalContract.Line(null, false, true, false), null,
                    "Airport", ArrivalContract.Arrival.Schedule("06:10", false, true)),
            )))
            override fun getState() = current
            // The component's own stop id is 0, unlike the row ids, so a passing tap check shows
            // that the row's id (7) was passed and not this one.
            override fun getStopId() = 0
        }
        val summary = object : StateHolder {
            // "Airport" also names an arrivals row, so finding it does not tell which page showed
            // it; "Depot" appears only here.
            val current = MutableValue(StateHolder.State(null, "Depot", "Airport",
                listOf(StateHolder.WorkDay("Mo", true, false)), "05:30 - 23:00", "City Transit", null))
            override fun getState() = current
        }
        val pages = object : TripPanel {
            // Ignored, so the selected page stays at index 1 for the whole test.
            override fun setDirection(direction: Int) {}
            // Page 0 carries the summary and page 1 the arrivals, with index 1 selected. The
            // assertions still expect texts from both pages, plus both page titles read from the
            // string resources.
            val current = MutableValue(ChildPages(listOf(
                Child.Created(TripPanel.TripCard.General(StringResource(R.string.company_label)), TripPanel.PanelContent.Trip(summary)),
                Child.Created(TripPanel.TripCard.Trip(0, StringResource(R.string.finish_label)), TripPanel.PanelContent.Arrival(arrivals)),
            ), 1))
            override fun getState() = current
        }
        val card = object : ItemComponent {
            override val state = MutableValue(ItemComponent.State(title = "Route 12"))
            override fun onPrimary() {}
            override fun onSecondary() {}
        }
        val content = object : TrackingComponent {
            override fun getTarget() = card
            override fun getSource() = pages
        }
        val sheet = RouteSheet(MapState.State.Content(content))

        // A fresh registry; showInActivity resumes it only after the view is added to its parent.
        val root = showInActivity(LifecycleRegistry()) { SheetScreenKt.createSheetScreen(it, sheet) }

        val texts = shownTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Route 12", "Central Station", "5", "Airport", "06:10", "Depot")))
        assertTrue(texts.toString(), texts.containsAll(listOf(
            root.context.getString(R.string.company_label), root.context.getString(R.string.finish_label))))
        // single fails the test if the text is missing or shown more than once. The walk up the
        // parents then clicks the nearest view with a listener, since the text view itself need
        // not be the clickable one.
        views(root).filterIsInstance<TextView>().single { it.text == "Central Station" }.let { row ->
            generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // Exactly one press, carrying row id 7 rather than 8 or the stop id 0.
        assertEquals(listOf(7), pressed)
    }

    /**
     * Its stack always holds one created child with the configuration "details", back listeners
     * are dropped, and visibility is a stored value starting at true.
     */
    private class RouteSheet(state: MapState.State) : MapState {
        private val stack = MutableValue(ChildStack(Child.Created("details", state)))
        private var visible: Boolean? = true
        override fun addListener(listener: BackCallback) {}
        override fun removeListener(listener: BackCallback) {}
        override fun getMapView() = stack
        override fun getVisible() = visible
        override fun setVisible(visible: Boolean?) { this.visible = visible }
        /**
         * A new NavigationComponent, and below a new ChildPanelComponent, is built on every call,
         * so the sheet gets separate objects if it asks twice; none of their actions do anything.
         */
        override fun getNavigation() = object : NavigationComponent {
            override val state = MutableValue(NavigationComponent.State())
            override val moreMenu = object : MapSettings {
                override fun disableMyLocation() {}
                override fun isCompassEnabled() = false
                override fun enableMyLocation() {}
                override fun hideZoomControls() {}
                override fun isMyLocationEnabled() = false
                override fun showZoomControls() {}
                override fun isScaleVisible() = false
                override fun isZoomControlsVisible() = true
            }
            override fun onAddClicked() {}
            override fun onDeleteClicked() {}
            override fun onCloseClicked() {}
            override fun onShareClicked() {}
            override fun onEditClicked() {}
        }
        override fun getChildPanel() = object : ChildPanelComponent {
            override val row = object : MapController {
                override fun onZoomInClick() {}
                override fun onZoomOutClick() {}
                // An empty ChildSlot, so no child is active.
                override val events = MutableValue(ChildSlot<Any, Dismissible>())
                override val state = MutableValue(MapController.MapUiState())
                override fun onMyLocationClick() {}
            }
            override val content = object : ChildContent {
                override val state = MutableValue(ChildContent.State())
                override fun close() {}
                override fun performAction() {}
            }
        }
    }
}
