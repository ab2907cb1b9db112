package routedetailsimpl

import app.item.ItemComponent
import app.route.vehicle.RouteVehicleStore
import app.tripcard.TripPanel
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import favorite.FavoriteStore
import kotlinx.coroutines.flow.combine
import route.RouteStore
import route.content.DefaultRouteContentComponent
import route.content.RouteContentComponent
import routedetails.RouteDetailsComponent
import routelist.RouteAlerts

/**
 * The route's details in its sheet: the route's card ([getTarget]: icon, number, description, GPS
 * and timetable marks, how many of its vehicles are on the map, its alert) and its pages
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
    private val header = Header(childContext("header"))
    private val content = DefaultRouteContentComponent(childContext("content"), openStop, openCalendar, routeStore, arrivalStore)
    private val pages = ContentPanel(content)

    init {
        lifecycle.doOnResume { arrivalStore.accept(FavoriteStore.Intent.Resume) }
        lifecycle.doOnPause { arrivalStore.accept(FavoriteStore.Intent.Pause) }
    }

    override fun getTarget(): ItemComponent = header

    override fun getSource(): TripPanel = pages

    private inner class Header(context: ComponentContext) : ItemComponent, ComponentContext by context {
        private val mutableState = MutableValue(ItemComponent.State())
        override val state: Value<ItemComponent.State> = mutableState

        init {
            bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
                combine(routeStore.states, alerts.states, vehicleStore.states) { route, alert, vehicles ->
                    toState(route, alert.alerts[routeId], vehicles)
                } bindTo { mutableState.value = it }
            }
        }

        // Until the route is read the card stays empty.
        private fun toState(route: RouteStore.State, alert: String?, vehicles: Int): ItemComponent.State {
            val header = route.header ?: return ItemComponent.State()
            return ItemComponent.State(
                icon = header.icon,
                title = header.routeDesc,
                route = header.route,
                valueText = if (vehicles > 0) "$vehicles" else null,
                alertText = alert,
                isPreviousVisible = header.gps,
                isNextVisible = header.schedule,
            )
        }

        // The timetable of the shown direction at its first stop (the first direction from the summary).
        override fun onPrimary() {
            val direction = content.direction() ?: 0
            val stop = routeStore.state.trips?.firstOrNull { it.direction == direction }?.stops?.firstOrNull() ?: return
            openCalendar(direction, stop.stopId)
        }

        // Back to the route's summary.
        override fun onSecondary() {
            content.showDirection(0)
        }
    }

    /**
     * The pages ([DefaultRouteContentComponent]) as the pager's view reads them: each page's title,
     * and the summary or a direction's stops.
     */
    private class ContentPanel(private val content: RouteContentComponent) : TripPanel {
        private val contents = HashMap<RouteContentComponent.Child, TripPanel.PanelContent>()

        private val state: Value<ChildPages<TripPanel.TripCard, TripPanel.PanelContent>> = content.state.map { pages ->
            ChildPages(
                pages.items.map { Child.Created(card(it.configuration), panel(it.instance!!)) },
                pages.selectedIndex,
            )
        }

        override fun getState(): Value<ChildPages<TripPanel.TripCard, TripPanel.PanelContent>> = state

        override fun setDirection(direction: Int) {
            content.showDirection(direction)
        }

        private fun card(config: RouteContentComponent.Config): TripPanel.TripCard = when (config) {
            is RouteContentComponent.Config.ComponentContent -> TripPanel.TripCard.General(config.title)
            is RouteContentComponent.Config.DirectionalCard -> TripPanel.TripCard.Trip(config.direction, config.title)
        }

        // One view model per page, so an equal page list doesn't rebuild the pages.
        private fun panel(child: RouteContentComponent.Child): TripPanel.PanelContent = contents.getOrPut(child) {
            when (child) {
                is RouteContentComponent.Child.Component -> TripPanel.PanelContent.Trip(child.component)
                is RouteContentComponent.Child.Resource -> TripPanel.PanelContent.Arrival(child.component)
            }
        }
    }
}

/** The direction of the shown page, null on the summary. */
private fun RouteContentComponent.direction(): Int? =
    state.value.let { (it.items[it.selectedIndex].configuration as? RouteContentComponent.Config.DirectionalCard)?.direction }
