package routedetailsimpl

import app.arrival.ArrivalContract
import app.content.Icon
import app.dateformat.DateFormatter
import app.flow.periodicFlow
import app.geo.TimeSnapshot
import app.geo.Timing
import app.mapper.toTimeZone
import app.registry.ConstantRegistry
import app.registry.FieldRegistry
import app.schedule.actual
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import app.text.StringResolver
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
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

/**
 * A direction's page of the route's sheet, as route/content/DefaultRouteContentComponent makes it
 * (in the place of the first commit's app/departures/ui/StopDeparturesComponent, whose rules it
 * holds over the built stores): the direction's stops in order, each with its coming vehicle while
 * the arrivals are live; a stop without one shows its next departure from the timetable. A stop's
 * press opens the stop, or ([onPageSelected]) its timetable while the route has calendars in force.
 */
class RouteDirectionComponent(
    context: ComponentContext,
    private val direction: Int,
    private val openStop: (Int) -> Unit,
    private val onPageSelected: (Int) -> Unit,
    private val store: RouteStore,
    private val remoteStore: FavoriteStore,
) : ArrivalContract, ComponentContext by context, KoinComponent {
    private val strings: StringResolver by inject()
    private val dates: DateFormatter by inject()
    private val timeFormat: TimeFormatRepository by inject()

    private val mutableState = MutableValue(ArrivalContract.ListState(emptyList<ArrivalContract.Item>()))

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            combine(
                store.states.map { state -> state.trips?.firstOrNull { it.direction == direction } }.filterNotNull().distinctUntilChanged(),
                store.states.map { it.header?.icon }.distinctUntilChanged(),
                remoteStore.states,
                timeFlow(),
                combine(store.states.map { it.calendar?.timetable }.distinctUntilChanged(), timeFormat.state) { timetable, format -> timetable to format },
            ) { trip, icon, arrivals, time, (timetable, format) ->
                val live = arrivals.items.takeIf { arrivals.direction == direction }.orEmpty()
                ArrivalContract.ListState(items(trip, icon, live, time, timetable, format))
            }.flowOn(Dispatchers.Default) bindTo { mutableState.value = it }
        }
    }

    // Every minute, in the city's time zone.
    private fun timeFlow() =
        combine(periodicFlow(), store.states.map { it.city?.toTimeZone() ?: TimeZone.currentSystemDefault() }.distinctUntilChanged()) { _, zone ->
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
        val zone = store.state.city?.toTimeZone() ?: TimeZone.currentSystemDefault()
        if (store.state.calendar?.exceptions?.actual(Clock.System.todayIn(zone)).isNullOrEmpty()) {
            openStop(id)
        } else {
            onPageSelected(id)
        }
    }
}
