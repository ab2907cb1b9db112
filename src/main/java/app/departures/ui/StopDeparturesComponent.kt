/*
 * Builds the arrival items for the direction whose id equals stopId and republishes them while the
 * component is resumed. A ticker-driven time snapshot, that direction's stops from the schedule
 * store, the remote route state and the calendar are combined into stops that carry an arrival and
 * a vehicle. That result is then combined with the time format and route icon and mapped into
 * screen items. Each emission replaces the whole ScreenState in mutableState, which is exposed
 * read-only as state. selectItem reads the store's current snapshot instead of a flow.
 */
package app.departures.ui

import app.departures.ui.StopArrivalContract as ArrivalContract
import app.calendar.activeExceptions
import app.calendar.matchesDate
import app.calendar.scheduledDepartures
import app.dateformat.DateFormatter
import app.flow.tickerFlow
import app.geo.TimeSnapshot
import app.geo.Timing
import app.icon.Icon
import app.resources.AppImages
import app.resources.AppStrings
import app.route.store.RouteStore
import app.departures.ui.DeparturesStore as ScheduleContract
import app.settings.model.TimeFormat
import app.strings.StringProvider
import app.timetable.findArrival
import app.timezone.timeZoneOf
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Store-bound component that presents the arrival items for the stops of one direction.
 */
class StopDeparturesComponent(
    private val context: ComponentContext,
    override val stopId: Int,
    private val openStop: (Int) -> Unit,
    private val openCalendar: (Int) -> Unit,
    private val store: ScheduleContract,
    private val remoteStore: RouteStore,
) : ArrivalContract, ComponentContext by context, KoinComponent {

    private val dates: DateFormatter by inject()
    private val notes: StringProvider by inject()

    /**
     * Holds an empty default ScreenState until the first combined emission arrives; only
     * startCollecting writes to it.
     */
    private val mutableState = MutableValue(ArrivalContract.ScreenState())
    override val state: Value<ArrivalContract.ScreenState> = mutableState

    init {
        // Collection starts on resume and is cancelled on pause, so the ticker and store flows run
        // only while the screen is in the foreground.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) { startCollecting() }
    }

    // Active calendar exceptions route the selection to the calendar instead of the stop.
    override fun selectItem(item: Int) {
        // A null calendar, null exceptions or an empty active list all give false, so the item
        // opens the stop.
        val isSpecialItem = !store.state.calendar?.exceptions?.let { activeExceptions(it) }.isNullOrEmpty()
        if (isSpecialItem) {
            openCalendar(item)
        } else {
            openStop(item)
        }
    }

    // Remote arrivals take precedence over the ones derived from the timetable.
    private fun createContentFlow() =
        combine(
            createTimeFlow(),
            createStopFlow(),
            remoteStore.states,
            store.states.map { it.calendar }.distinctUntilChanged(),
        ) { time, stops, remoteState, calendar ->
            val departures = calendar?.let { getFilteredDepartures(it, time) }
            // Remote arrivals are used only when the remote state belongs to this same stopId;
            // otherwise every stop falls back to the timetable.
            val remoteArrivals = if (remoteState.stopId == stopId) remoteState.arrivals else null
            // Stops are resolved concurrently, but awaitAll keeps their input order, and the pair
            // carries the time snapshot so later labels use the same instant.
            coroutineScope {
                stops.map { stop ->
                    async {
                        // A matching remote arrival wins; when there is no match or its arrival is
                        // null, the timetable arrival is used, and vehicle stays null unless a
                        // remote entry matched.
                        val remote = remoteArrivals?.firstOrNull { it.stopId == stop.stopId }
                        val arrival = remote?.arrival
                            ?: departures?.let { findArrival(it, stopId, stop.stopId, time) }
                        stop.copy(arrival = arrival, vehicle = remote?.vehicle)
                    }
                }
            }.awaitAll() to time
        }

    /**
     * Emits only when the matching direction exists and has stops; a null directions list or a
     * missing direction is filtered out rather than emitted as empty.
     */
    private fun createStopFlow() =
        store.states
            .map { it.directions }
            .map { directions -> directions?.firstOrNull { it.id == stopId } }
            .map { it?.stops }
            .filterNotNull()
            .distinctUntilChanged()

    /**
     * Takes a new snapshot on every tick and whenever the city's time zone changes; the tick value
     * itself is ignored.
     */
    private fun createTimeFlow() =
        combine(
            tickerFlow(),
            store.states.map { state -> state.city?.let { timeZoneOf(it) } }.distinctUntilChanged(),
        ) { _, timeZone -> TimeSnapshot.now(timeZone) }

    /**
     * The flag is true when any exception matches today's local date, or when today's weekday is
     * in days and the current hour is in hours; null hours makes the second branch false.
     */
    private fun getFilteredDepartures(calendar: ScheduleContract.Calendar, timezone: TimeSnapshot) =
        scheduledDepartures(
            calendar.exceptions,
            timezone,
            calendar.exceptions.any { matchesDate(it, timezone.local.date) } ||
                (timezone.local.dayOfWeek in calendar.days && calendar.hours?.contains(timezone.local.hour) == true),
        )

    private suspend fun mapItems(
        items: List<ScheduleContract.TripStop>,
        timezone: TimeSnapshot,
        timeUnits: TimeFormat,
        resolver: Icon?,
    ): List<ArrivalContract.Item> {
        // Falls back to the default route image when the route has no icon.
        val icon = resolver ?: Icon.Image(AppImages.routeDefault)
        return coroutineScope {
            items.mapIndexed { index, item ->
                async {
                    ArrivalContract.Item(
                        stopId = item.stopId,
                        name = item.name,
                        typeStop = bindFlow(index, items.lastIndex, false),
                        status = item.arrival?.let { itemStatus(it, timezone, timeUnits) },
                        notice = item.vehicle?.let { routeState(it, icon) },
                    )
                }
            }
        }.awaitAll()
    }

    /**
     * Remote timings become a Time status and scheduled ones a Date status; any other Timing gives
     * no status.
     */
    private fun itemStatus(trip: Timing, timezone: TimeSnapshot, timeUnits: TimeFormat): ArrivalContract.Status? =
        when (trip) {
            is Timing.Remote -> timeLabel(trip, timezone, timeUnits)
            is Timing.Schedule -> dateLabel(trip, timezone, timeUnits)
            else -> null
        }

    private fun BindingsBuilder.startCollecting() {
        // combine reuses the latest content, so a change of time format or route icon remaps items
        // without recomputing arrivals.
        combine(
            createContentFlow().flowOn(Dispatchers.Default),
            store.states.map { it.timeFormat }.distinctUntilChanged(),
            store.states.map { it.route?.icon }.distinctUntilChanged(),
        ) { content, timeUnits, resolver ->
            mapItems(content.first, content.second, timeUnits, resolver)
        }.flowOn(Dispatchers.IO) bindTo { items ->
            mutableState.value = ArrivalContract.ScreenState(items)
        }
    }

    /**
     * With three stops, index 0 has no previous, index 2 has no next and index 1 has both; a
     * single stop has neither.
     */
    private fun bindFlow(index: Int, lastIndex: Int, selected: Boolean): ArrivalContract.Selection =
        ArrivalContract.Selection(
            hasPrevious = index != 0,
            hasNext = index != lastIndex,
            icon = handleState(index, lastIndex),
            selected = selected,
        )

    // Edge icon of the line; the opposite direction swaps start and end.
    private fun handleState(index: Int, lastIndex: Int) = when {
        // A stopId other than 0 or 1 gets no edge icon; with one stop, index 0 is also lastIndex,
        // so the first matching branch wins.
        stopId == 0 && index == 0 -> AppImages.lineStart
        stopId == 0 && index == lastIndex -> AppImages.lineEnd
        stopId == 1 && index == 0 -> AppImages.lineEnd
        stopId == 1 && index == lastIndex -> AppImages.lineStart
        else -> null
    }

    private fun timeLabel(trip: Timing.Remote, timezone: TimeSnapshot, timeUnits: TimeFormat): ArrivalContract.Status.Time {
        if (timeUnits == TimeFormat.RELATIVE) {
            // inWholeMinutes truncates toward zero, so an arrival 59 seconds away gives 0 and
            // shows the arriving-now text, while a past arrival gives a negative count.
            val remainingMinutes = (trip.time - timezone.instant).inWholeMinutes
            val label = if (remainingMinutes == 0L) {
                notes.getString(AppStrings.arrivingNow)
            } else {
                remainingMinutes.toString()
            }
            // Both flags are true only for a nonzero minute count; the absolute format sets both
            // false.
            return ArrivalContract.Status.Time(label, remainingMinutes != 0L, remainingMinutes != 0L)
        }
        return ArrivalContract.Status.Time(dates.format(trip.time, DateFormatter.DateFormatPattern.HOUR_MINUTE), false, false)
    }

    private fun dateLabel(trip: Timing.Schedule, timezone: TimeSnapshot, timeUnits: TimeFormat): ArrivalContract.Status.Date {
        // Converted in the snapshot's zone so that its date compares against timezone.local in the
        // same zone.
        val scheduled = trip.time.toLocalDateTime(timezone.timeZone)
        val remaining = (trip.time - timezone.instant).inWholeMinutes
        val isNow = remaining == 0L
        val ripeToday = timezone.local.date == scheduled.date
        val tomorrow = timezone.local.date.plus(1, DateTimeUnit.DAY) == scheduled.date

        // With the relative format, a trip 12 minutes away today shows 12. A trip tomorrow shows
        // hour and minute in either format. A later or earlier date shows day, month, hour and
        // minute.
        val label = when {
            ripeToday && timeUnits == TimeFormat.ABSOLUTE -> dates.format(trip.time, DateFormatter.DateFormatPattern.HOUR_MINUTE)
            ripeToday && timeUnits == TimeFormat.RELATIVE && isNow -> notes.getString(AppStrings.arrivingNow)
            ripeToday && timeUnits == TimeFormat.RELATIVE -> remaining.toString()
            tomorrow -> dates.format(trip.time, DateFormatter.DateFormatPattern.HOUR_MINUTE)
            else -> dates.format(trip.time, DateFormatter.DateFormatPattern.DAY_MONTH_HOUR_MINUTE)
        }

        // The second flag marks a same-day relative minute count and the third marks a trip on the
        // next calendar day.
        return ArrivalContract.Status.Date(
            label,
            ripeToday && timeUnits == TimeFormat.RELATIVE && !isNow,
            tomorrow,
        )
    }

    /**
     * The icon comes from the route, and only the vehicle's id and name are copied.
     */
    private fun routeState(vehicle: RouteStore.Vehicle, resolver: Icon): ArrivalContract.Route = ArrivalContract.Route(
        routeIcon = resolver,
        routeId = vehicle.id,
        routeName = vehicle.name,
    )
}
