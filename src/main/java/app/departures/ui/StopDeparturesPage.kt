/*
 * Assembles one direction's page of the route sheet from three adapters. RouteDepartures presents
 * a route.RouteStore, joined with the time-format setting, as a DeparturesStore. LiveArrivals
 * presents a FavoriteStore's arrivals, sorted by time, as a RouteStore. StopDeparturesPage turns
 * the resulting component's items into the ArrivalContract list the view draws. Data flows from
 * both stores through the component into items, while selectStop goes back to the component. The
 * FavoriteStore is read twice: as live arrivals, and again when items are mapped, for a vehicle's
 * accessibility flag.
 */
package app.departures.ui

import app.arrival.ArrivalContract
import app.calendar.CalendarEncrypt
import app.geo.Timing
import app.icon.Icon
import app.route.store.RouteStore
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.extensions.coroutines.states
import departures.api.RouteTimetable
import favorite.FavoriteStore
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A direction's page of the route's sheet: [StopDeparturesComponent] over the route's store and its
 * live arrivals, read by the sheet's view.
 */
fun StopDeparturesComponent(
    context: ComponentContext,
    direction: Int,
    openStop: (Int) -> Unit,
    onPageSelected: (Int) -> Unit,
    store: route.RouteStore,
    remoteStore: FavoriteStore,
): RouteTimetable =
    StopDeparturesPage(
        StopDeparturesComponent(context, direction, openStop, onPageSelected, RouteDepartures(store), LiveArrivals(remoteStore)),
        remoteStore,
    )

/** The view's shape of [component]'s list; a coming vehicle's accessibility is read off [remoteStore]. */
private class StopDeparturesPage(private val component: StopArrivalContract, private val remoteStore: FavoriteStore) : RouteTimetable {
    // Derived once; Decompose's map gives a Value whose list is rebuilt from each new component
    // state.
    private val items: Value<ArrivalContract.ListState> = component.state.map { state -> ArrivalContract.ListState(state.items.map(::item)) }

    override fun getStopId(): Int = component.stopId

    override fun getState(): Value<ArrivalContract.ListState> = items

    override fun selectStop(id: Int) = component.selectItem(id)

    // Converts an item field by field. The vehicle's handicapped flag is read from remoteStore's
    // current items, using routeId as a position in that unsorted list. A null list or an
    // out-of-range routeId gives false.
    private fun item(item: StopArrivalContract.Item) = ArrivalContract.Item(
        item.stopId,
        item.typeStop.let { ArrivalContract.Line(it.icon, it.selected, it.hasPrevious, it.hasNext) },
        item.notice?.let { route ->
            val handicapped = remoteStore.state.items?.getOrNull(route.routeId)?.handicapped ?: false
            ArrivalContract.Vehicle(route.routeIcon.icon, route.routeName, handicapped)
        },
        item.name,
        when (val status = item.status) {
            is StopArrivalContract.Status.Time -> ArrivalContract.Arrival.Remote(status.label, status.inMinutes, status.indicator)
            is StopArrivalContract.Status.Date -> ArrivalContract.Arrival.Schedule(status.label, status.inMinutes, status.tomorrow)
            // An item without a status gets no arrival.
            null -> null
        },
    )
}

/** The route's store as [DeparturesStore], with the time format of the settings. */
private class RouteDepartures(private val store: route.RouteStore) : DeparturesStore, KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which the KoinComponent interface allows.
     */
    private val timeFormat: TimeFormatRepository by inject()

    /**
     * Rebuilt from both current values on every read rather than cached.
     */
    override val state: DeparturesStore.State get() = toState(store.state, timeFormat.state.value)
    override val isDisposed: Boolean get() = store.isDisposed

    /**
     * Each subscription gets its own main-thread scope. combine emits once both flows have a
     * value, then again whenever either changes. The returned Disposable cancels only that scope.
     */
    override fun states(observer: Observer<DeparturesStore.State>): Disposable {
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        combine(store.states, timeFormat.state, ::toState).onEach(observer::onNext).launchIn(scope)
        return Disposable { scope.cancel() }
    }

    override fun labels(observer: Observer<Nothing>): Disposable = store.labels(observer)

    /**
     * Intents are Nothing, so accept cannot be called; init and dispose are no-ops, so this
     * wrapper neither starts nor disposes the wrapped store.
     */
    override fun accept(intent: Nothing) {}

    override fun init() {}

    override fun dispose() {}

    /**
     * Stops carry only id and name, leaving arrival and vehicle null. A null calendar or timetable
     * gives a null Calendar, and a null zone gives null hours. The casts are unchecked, so
     * elements are not verified here. hours keeps each hour h of 0..23 whose whole span, h:00 and
     * h:59, lies in the zone. For example, a zone from 06:30 to 09:00 gives {7, 8}: hour 6 fails
     * at 06:00 and hour 9 fails at 09:59.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toState(state: route.RouteStore.State, format: TimeFormat) = DeparturesStore.State(
        state.city,
        state.header?.let { DeparturesStore.Route(Icon(it.icon)) },
        format,
        state.trips?.map { trip -> DeparturesStore.Direction(trip.direction, trip.stops.map { DeparturesStore.TripStop(it.stopId, it.name) }) },
        state.calendar?.timetable?.let { timetable ->
            DeparturesStore.Calendar(
                timetable.calendars as List<CalendarEncrypt>,
                timetable.workDays as List<DayOfWeek>,
                timetable.zone?.let { hours -> (0..23).filter { LocalTime(it, 0) in hours && LocalTime(it, 59) in hours }.toSet() },
            )
        },
    )
}

/** The live arrivals as [RouteStore], the soonest first; a vehicle without a number has its time but is not shown. */
private class LiveArrivals(private val store: FavoriteStore) : RouteStore {
    override val state: RouteStore.State get() = toState(store.state)
    override val isDisposed: Boolean get() = store.isDisposed

    /**
     * Each FavoriteStore state is converted as it arrives; completion is passed straight through.
     */
    override fun states(observer: Observer<RouteStore.State>): Disposable =
        store.states(com.arkivanov.mvikotlin.core.rx.observer(onNext = { observer.onNext(toState(it)) }, onComplete = observer::onComplete))

    override fun labels(observer: Observer<Nothing>): Disposable = store.labels(observer)

    override fun accept(intent: Nothing) {}

    override fun init() {}

    override fun dispose() {}

    /**
     * withIndex runs before sortedBy, so each vehicle keeps its arrival's position in the unsorted
     * list. For example, times [5, 2] give arrivals in the order index 1, then index 0. An arrival
     * without a number keeps its Remote timing but gets a null vehicle.
     */
    private fun toState(state: FavoriteStore.State) = RouteStore.State(
        state.direction,
        state.items?.withIndex()?.sortedBy { it.value.time }?.map { (index, arrival) ->
            RouteStore.Arrival(arrival.stopId, Timing.Remote(arrival.time), arrival.number?.let { RouteStore.Vehicle(index, it, arrival.handicapped) })
        },
    )
}
