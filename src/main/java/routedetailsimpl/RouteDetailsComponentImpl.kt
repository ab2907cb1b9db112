package routedetailsimpl

import app.arrival.ArrivalContract
import app.convert.CityInfo
import app.dateformat.DateFormatter
import app.flow.periodicFlow
import app.geo.TimeSnapshot
import app.geo.Timing
import app.mapper.toTimeZone
import app.content.Icon
import app.item.ItemComponent
import app.registry.ConstantRegistry
import app.registry.FieldRegistry
import app.route.vehicle.RouteVehicleStore
import app.route4.RouteComponent
import app.schedule.StateHolder
import app.schedule.actual
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import app.text.StringResolver
import app.tripcard.TripPanel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.navigate
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.decompose.value.subscribe
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.fenlazo.R
import com.fenlazo.shared.feature.route.main.api.general.RouteGeneralComponent
import dev.icerock.moko.resources.StringResource
import favorite.FavoriteStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import route.RouteStore
import routedetails.RouteDetailsComponent
import routelist.RouteAlerts

/**
 * The route's details in its sheet: the route's card ([getTarget]: icon, number, description, GPS
 * and timetable marks, how many of its vehicles are on the map, its alert) and its pages
 * ([getSource]: the route's summary (app/route4/RouteComponent), then each direction's stops with the coming vehicles while
 * the sheet is expanded, else its next departure from the route's timetable). A stop's press
 * opens the stop, or the stop's timetable while the route has calendars in force.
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
) : RouteDetailsComponent, ComponentContext by context, KoinComponent {
    private val strings: StringResolver by inject()
    private val dates: DateFormatter by inject()
    private val timeFormat: TimeFormatRepository by inject()

    private val header = Header(childContext("header"))
    private val content = Content(childContext("content"))

    init {
        lifecycle.doOnResume { arrivalStore.accept(FavoriteStore.Intent.Resume) }
        lifecycle.doOnPause { arrivalStore.accept(FavoriteStore.Intent.Pause) }
    }

    override fun getTarget(): ItemComponent = header

    override fun getSource(): TripPanel = content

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
            val direction = content.direction ?: 0
            val stop = routeStore.state.trips?.firstOrNull { it.direction == direction }?.stops?.firstOrNull() ?: return
            openCalendar(direction, stop.stopId)
        }

        // Back to the route's summary.
        override fun onSecondary() {
            content.setDirection(0)
        }
    }

    private inner class Content(context: ComponentContext) : TripPanel, ComponentContext by context {
        private val summary = TripPanel.TripCard.General(StringResource(R.string.route_page_summary))
        private val forward = TripPanel.TripCard.Trip(0, StringResource(R.string.route_page_forward))
        private val back = TripPanel.TripCard.Trip(1, StringResource(R.string.route_page_back))
        private val navigation = PagesNavigation<TripPanel.TripCard>()

        // The summary, the first direction and, once the route has trips back, the second one; the
        // first direction is shown first. Only the shown page is resumed.
        private val pages: Value<ChildPages<TripPanel.TripCard, TripPanel.PanelContent>> = childPages(
            source = navigation,
            serializer = null,
            initialPages = { Pages(listOf(summary, forward), 1) },
            pageStatus = { index, pages -> if (index == pages.selectedIndex) ChildNavState.Status.RESUMED else ChildNavState.Status.CREATED },
            childFactory = ::child,
        )

        /** The direction of the shown page, null on the summary. */
        val direction: Int?
            get() = (pages.value.items[pages.value.selectedIndex].configuration as? TripPanel.TripCard.Trip)?.direction

        init {
            bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
                routeStore.states.map { state -> state.trips?.any { it.direction == 1 } ?: false }
                    .distinctUntilChanged() bindTo { hasBack ->
                    navigation.navigate { current ->
                        val items = listOfNotNull(summary, forward, back.takeIf { hasBack })
                        Pages(items, current.selectedIndex.coerceAtMost(items.lastIndex))
                    }
                }
            }
            // The live arrivals follow the shown direction.
            pages.subscribe(lifecycle, ObserveLifecycleMode.RESUME_PAUSE) {
                arrivalStore.accept(FavoriteStore.Intent.SelectDirection(direction))
            }
        }

        override fun getState(): Value<ChildPages<TripPanel.TripCard, TripPanel.PanelContent>> = pages

        override fun setDirection(direction: Int) {
            navigation.select(direction)
        }

        private fun child(card: TripPanel.TripCard, context: ComponentContext): TripPanel.PanelContent =
            if (card is TripPanel.TripCard.Trip) {
                TripPanel.PanelContent.Arrival(Direction(context, card.direction))
            } else {
                TripPanel.PanelContent.Trip(Summary(RouteComponent(context, routeStore)))
            }
    }

    /**
     * A direction's stops in order, each with its coming vehicle while the arrivals are live; a
     * stop without one shows its next departure from the timetable.
     */
    private inner class Direction(context: ComponentContext, private val direction: Int) : ArrivalContract, ComponentContext by context {
        private val mutableState = MutableValue(ArrivalContract.ListState(emptyList<ArrivalContract.Item>()))

        init {
            bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
                combine(
                    routeStore.states.map { state -> state.trips?.firstOrNull { it.direction == direction } }.filterNotNull().distinctUntilChanged(),
                    routeStore.states.map { it.header?.icon }.distinctUntilChanged(),
                    arrivalStore.states,
                    timeFlow(),
                    combine(routeStore.states.map { it.calendar?.timetable }.distinctUntilChanged(), timeFormat.state) { timetable, format -> timetable to format },
                ) { trip, icon, arrivals, time, (timetable, format) ->
                    val live = arrivals.items.takeIf { arrivals.direction == direction }.orEmpty()
                    ArrivalContract.ListState(items(trip, icon, live, time, timetable, format))
                }.flowOn(Dispatchers.Default) bindTo { mutableState.value = it }
            }
        }

        // Every minute, in the city's time zone.
        private fun timeFlow() =
            combine(periodicFlow(), routeStore.states.map { it.city?.toTimeZone() ?: TimeZone.currentSystemDefault() }.distinctUntilChanged()) { _, zone ->
                Clock.System.now().let { TimeSnapshot(it, zone, it.toLocalDateTime(zone)) }
            }

        private fun items(
            trip: RouteStore.Trip,
            icon: Icon?,
            live: List<FavoriteStore.Arrival>,
            time: TimeSnapshot,
            timetable: app.transit3.Timetable?,
            format: TimeFormat,
        ): List<ArrivalContract.Item> {
            val now = Clock.System.now()
            val last = trip.stops.lastIndex
            return trip.stops.mapIndexed { index, stop ->
                val coming = live.filter { it.stopId == stop.stopId }.minByOrNull { it.time }
                ArrivalContract.Item(
                    stop.stopId,
                    ArrivalContract.Line(edge(index, last), false, index != 0, index != last),
                    coming?.number?.let { number -> icon?.let { ArrivalContract.Vehicle(it, number, coming.handicapped) } },
                    stop.name,
                    coming?.let { live(it.time, now, format) }
                        ?: timetable?.toTimetableEntry(direction, stop.stopId, time)?.let { scheduled(it, time, format) },
                )
            }
        }

        // The line starts at the first direction's first stop and ends at its last; the way back
        // runs the other way.
        private fun edge(index: Int, last: Int) = when {
            index == 0 -> if (direction == 0) ConstantRegistry.lineStart else ConstantRegistry.lineEnd
            index == last -> if (direction == 0) ConstantRegistry.lineEnd else ConstantRegistry.lineStart
            else -> null
        }

        // A live arrival counts in whole minutes in the relative format (under a minute it is
        // arriving now, with both flags off); the absolute format shows its time.
        private fun live(time: Instant, now: Instant, format: TimeFormat): ArrivalContract.Arrival.Remote {
            if (format == TimeFormat.RELATIVE) {
                val minutes = (time - now).inWholeMinutes
                val label = if (minutes == 0L) strings.getString(FieldRegistry.arrivingNow) else minutes.toString()
                return ArrivalContract.Arrival.Remote(label, minutes != 0L, minutes != 0L)
            }
            return ArrivalContract.Arrival.Remote(dates.format(time, DateFormatter.DateFormatPattern.HOUR_MINUTE), false, false)
        }

        // Today's departures count in minutes in the relative format; tomorrow's and later ones
        // show their time (later ones with the date).
        private fun scheduled(departure: Timing.Schedule, time: TimeSnapshot, format: TimeFormat): ArrivalContract.Arrival.Schedule {
            val date = departure.time.toLocalDateTime(time.timeZone).date
            val minutes = (departure.time - time.time).inWholeMinutes
            val today = time.timeLocal.date == date
            val tomorrow = time.timeLocal.date.plus(1, DateTimeUnit.DAY) == date
            val label = when {
                today && format == TimeFormat.ABSOLUTE -> dates.format(departure.time, DateFormatter.DateFormatPattern.HOUR_MINUTE)
                today && minutes == 0L -> strings.getString(FieldRegistry.arrivingNow)
                today -> minutes.toString()
                tomorrow -> dates.format(departure.time, DateFormatter.DateFormatPattern.HOUR_MINUTE)
                else -> dates.format(departure.time, DateFormatter.DateFormatPattern.DAY_MONTH_HOUR_MINUTE)
            }
            return ArrivalContract.Arrival.Schedule(label, today && format == TimeFormat.RELATIVE && minutes != 0L, tomorrow)
        }

        override fun getStopId(): Int = direction

        override fun getState(): Value<ArrivalContract.ListState> = mutableState

        // Active calendar exceptions (the route's calendars in force) send the press to the
        // stop's timetable instead of the stop.
        override fun selectStop(id: Int) {
            val zone = routeStore.state.city?.toTimeZone() ?: TimeZone.currentSystemDefault()
            if (routeStore.state.calendar?.exceptions?.actual(Clock.System.todayIn(zone)).isNullOrEmpty()) {
                openStop(id)
            } else {
                openCalendar(direction, id)
            }
        }
    }

    /**
     * The route's summary (app/route4/RouteComponent) as the summary's view reads it: an interval
     * only when given, a length only when known.
     */
    private class Summary(summary: RouteGeneralComponent) : StateHolder {
        private val state: Value<StateHolder.State> = summary.state.map { state ->
            StateHolder.State(
                state.details?.let { CityInfo(it.price, null, it.interval.takeIf { interval -> interval.isNotBlank() }, it.distance.takeIf { distance -> distance > 0 }?.toString()) },
                state.start,
                state.end,
                state.days.map { StateHolder.WorkDay(it.text, it.isWork, it.isWeekend) },
                state.hours?.takeIf { it.isNotBlank() },
                state.company,
                state.phone,
            )
        }

        override fun getState(): Value<StateHolder.State> = state
    }
}
