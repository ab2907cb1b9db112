/*
 * Builds the route's details sheet from a header child and a content child, each in its own child
 * context, and shows them through two adapters. HeaderCard maps the header's state and clicks onto
 * the card interface. ContentPanel maps the content's pages onto the pager interface and keeps one
 * panel object per page. The favourite store is shared with the content component and follows this
 * component's lifecycle through resume and pause intents.
 */
package routedetailsimpl

import app.item.ItemComponent
import app.route.vehicle.RouteVehicleStore
import app.tripcard.TripPanel
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import favorite.FavoriteStore
import route.RouteStore
import route.content.DefaultRouteContentComponent
import route.content.RouteContentComponent
import route.header.DefaultRouteHeaderComponent
import route.header.RouteHeaderComponent
import routedetails.RouteDetailsComponent
import routelist.RouteAlerts

/**
 * The route's details in its sheet: the route's card ([getTarget]: the first commit's
 * route/header/DefaultRouteHeaderComponent: icon, number, description, GPS and timetable marks, how
 * many of its vehicles are on the map, its alert, its favourite star and its web page) and its pages
 * ([getSource]: the first commit's route/content/DefaultRouteContentComponent: the route's summary,
 * then each direction's stops, app/departures/ui/StopDeparturesComponent).
 */
class RouteDetailsComponentImpl(
    context: ComponentContext,
    private val cityId: Int,
    private val routeId: Int,
    private val openStop: (Int) -> Unit,
    private val openCalendar: (Int, Int) -> Unit,
    private val routeStore: RouteStore,
    private val alerts: RouteAlerts,
    private val arrivalStore: FavoriteStore,
    private val vehicleStore: RouteVehicleStore,
) : RouteDetailsComponent, ComponentContext by context {
    // The city's id goes where the header's revision took a direction (route/header/RouteHeaderCalls.kt).
    private val header = HeaderCard(DefaultRouteHeaderComponent(childContext("header"), routeId, cityId, routeStore, alerts.banner, vehicleStore))
    /**
     * The content receives the open-stop and open-calendar callbacks, so navigation from a page
     * goes back to whoever created this component.
     */
    private val content = DefaultRouteContentComponent(childContext("content"), openStop, openCalendar, routeStore, arrivalStore)
    private val pages = ContentPanel(content)

    init {
        // Sent on every resume and pause, not only the first, so the favourite store follows the
        // sheet going to and from the foreground; nothing here disposes it.
        lifecycle.doOnResume { arrivalStore.accept(FavoriteStore.Intent.Resume) }
        lifecycle.doOnPause { arrivalStore.accept(FavoriteStore.Intent.Pause) }
    }

    override fun getTarget(): ItemComponent = header

    override fun getSource(): TripPanel = pages

    /**
     * The header as the card's view (app/ui/widget/ItemCardKt) reads it: its back button opens the
     * route's page; its other button, selected while the route is a favourite, adds or removes it.
     */
    private class HeaderCard(private val header: RouteHeaderComponent) : ItemComponent {
        override val state: Value<ItemComponent.State> = header.state.map {
            // Fields are passed by position, so their order must match ItemComponent.State's
            // constructor; swapping two fields of one type would still compile and show the wrong
            // values.
            ItemComponent.State(it.icon, it.routeDesc, it.route, it.vehicleId, it.callTitle, it.gpsIcon, it.schedule, it.highlighted)
        }

        /**
         * The primary button runs the header's back click and the secondary its route click; the
         * card's view decides where each button is drawn.
         */
        override fun onPrimary() = header.onBackClick()

        override fun onSecondary() = header.onRouteClick()
    }

    /**
     * The pages ([DefaultRouteContentComponent]) as the pager's view reads them: each page's title,
     * and the summary or a direction's stops.
     */
    private class ContentPanel(private val content: RouteContentComponent) : TripPanel {
        /**
         * Cache of adapted panels keyed by content child; entries are only added, never removed,
         * here.
         */
        private val contents = HashMap<RouteContentComponent.Child, TripPanel.PanelContent>()

        /**
         * Every page must have its instance; a page without one throws NullPointerException here.
         * The selected index passes through unchanged, so the pager opens the page the content
         * selected.
         */
        private val state: Value<ChildPages<TripPanel.TripCard, TripPanel.PanelContent>> = content.state.map { pages ->
            ChildPages(
                pages.items.map { Child.Created(card(it.configuration), panel(it.instance!!)) },
                pages.selectedIndex,
            )
        }

        override fun getState(): Value<ChildPages<TripPanel.TripCard, TripPanel.PanelContent>> = state

        override fun setDirection(direction: Int) {
            // The pager moves only if the content's state changes in response, since this adapter
            // keeps no selection of its own.
            content.showDirection(direction)
        }

        /**
         * General pages carry only a title; direction pages also carry their direction, which the
         * pager hands back through setDirection.
         */
        private fun card(config: RouteContentComponent.Config): TripPanel.TripCard = when (config) {
            is RouteContentComponent.Config.ComponentContent -> TripPanel.TripCard.General(config.title)
            is RouteContentComponent.Config.DirectionalCard -> TripPanel.TripCard.Trip(config.direction, config.title)
        }

        // One view model per page, so an equal page list doesn't rebuild the pages.
        private fun panel(child: RouteContentComponent.Child): TripPanel.PanelContent = contents.getOrPut(child) {
            // Caching relies on the child's equals and hashCode, so an equal child reuses the
            // panel built for it before.
            when (child) {
                is RouteContentComponent.Child.Component -> TripPanel.PanelContent.Trip(child.component)
                is RouteContentComponent.Child.Resource -> TripPanel.PanelContent.Arrival(child.component)
            }
        }
    }
}

