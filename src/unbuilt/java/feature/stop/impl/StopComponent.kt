/*
 * Builds the row list for one stop screen by combining four flows (stop data, alerts, remote
 * arrivals and an optional route filter) into list items published through a Decompose Value. On
 * each combined emission, rows are built in parallel, split into a main group and a group of
 * disabled interval rows, sorted by the user's stop order setting, filtered by route, and mapped
 * to UI rows. Time labels follow the current time format setting. Selection and range callbacks go
 * straight to the lambdas passed to the constructor.
 */
package feature.stop.impl

import app.dateformat.DateFormatter
import app.geo.TimeSnapshot
import app.geo.Timing
import app.registry.FieldRegistry
import app.registry.forTransport
import app.resources.formatted
import app.settings.model.StopOrder
import app.settings.model.TimeFormat
import app.settings2.AppConfig
import app.settings2.StopOrderSettings
import app.settings2.TimeFormatRepository
import app.text.TextFormatter
import app.transit2.ScreenController
import app.transit2.ScreenController.ListItem
import app.transit2.ScreenController.ScreenState
import app.transit2.ScreenController.TimeLabel
import app.transit3.DirectionComparator
import app.transit3.RawItem
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import feature.stop.impl.alert.StopAlertStore
import feature.stop.impl.remote.StopRemoteStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StopComponent(
    private val context: ComponentContext,
    private val stopId: Int,
    private val openRoute: (Int) -> Unit,
    private val openSchedule: (Int, Int, Int) -> Unit,
    private val store: StopStore,
    private val alertStore: StopAlertStore,
    private val remoteStore: StopRemoteStore,
    private val extraState: Flow<List<Int>>?
) : ScreenController, ComponentContext by context, KoinComponent {

    private val timeFormatter by inject<DateFormatter>()

    private val textResolver by inject<TextFormatter>()
    private val routeRepository by inject<StopOrderSettings>()
    private val scheduleRepository by inject<AppConfig>()
    private val settings by inject<TimeFormatRepository>()

    /**
     * Holds the last built screen state and starts as an empty ScreenState until the first
     * combined emission; bindStates is its only writer.
     */
    private val stateStore = MutableValue(ScreenState())

    init {
        // With RESUME_PAUSE, collection starts on resume and stops on pause, so the state keeps
        // its last value while the screen is paused.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            bindStates()
        }
    }

    override val state: Value<ScreenState> = stateStore

    private fun BindingsBuilder.bindStates() {
        val stopFlow = store.states
        val alertFlow = alertStore.states
        val remoteFlow = remoteStore.states
        // combine emits only after every source has emitted once, so a missing filter is replaced
        // by a single null; filterByRoutes then leaves the list unchanged.
        val filterFlow = extraState ?: flowOf(null)
        val model = combine(stopFlow, alertFlow, remoteFlow, filterFlow) { s, a, r, f ->
            toItems(s, a, r, f)
        }
        // Moves the combine and toItems work onto the Default dispatcher, so sorting and
        // formatting stay off the collecting context that writes stateStore.
        val events = model.flowOn(Dispatchers.Default)
        events bindTo { items ->
            stateStore.value = ScreenState(items)
        }
    }

    /**
     * Rows whose routeId is in keys are returned as they are, so a row that is already disabled
     * stays disabled; every other row is copied with enable set to false.
     */
    private fun keepOrHide(item: RawItem, keys: List<Int>): RawItem {
        val contains = keys.contains(item.routeId)
        return when {
            contains -> item
            else -> item.copy(enable = false)
        }
    }

    private fun filterByRoutes(
        list: List<RawItem>,
        filterKeys: List<Int>?
    ): List<RawItem> {
        // Only null skips filtering; an empty key list disables every row.
        if (filterKeys == null) return list
        // Disable routes outside filter
        val disabled = list.map {
            keepOrHide(it, filterKeys)
        }
        // Enabled items first
        return disabled.sortedWith { o, n ->
            compareValues(n.enable, o.enable)
        }
    }

    private fun sortItems(list: List<RawItem>): List<RawItem> {
        // The order is read when the list is rebuilt, not observed, so a changed setting takes
        // effect only at the next combined emission.
        val order = routeRepository.stopOrder.value
        // compareValues ranks null below any value, so rows without an arrival come first.
        val timeComparator = Comparator<RawItem> { o, n ->
            compareValues(o.arrival?.time, n.arrival?.time)
        }
        return when (order) {
            StopOrder.ROUTE_NUMBER -> list.sortedWith(
                DirectionComparator
            )

            StopOrder.ARRIVAL_TIME -> list.sortedWith(timeComparator)

            // Remote arrivals first, then the rest, each sorted by time
            StopOrder.GPS_TIME ->
                list.filter { it.arrival is Timing.Remote }
                    .sortedWith(timeComparator) +
                    (list.filter { it.arrival !is Timing.Remote })
                        .sortedWith(timeComparator)
        }
    }

    private fun buildAlert(
        item: RawItem,
        time: TimeSnapshot
    ): TimeLabel? {
        // Chooses the label kind from the arrival kind; a row with no arrival gets no label.
        return when (val arrival = item.arrival) {
            null -> null
            is Timing.Remote -> {
                formatTimeInfo(
                    timing = arrival,
                    isOnBoard = item.isUnit,
                    time = time
                )
            }

            is Timing.Schedule -> {
                buildScheduleInfo(
                    timing = arrival,
                    time = time
                )
            }

            is Timing.Interval -> {
                TimeLabel.IntervalLabel(interval = arrival.interval)
            }
        }
    }

    private suspend fun toItems(
        state: StopStore.State,
        alertState: StopAlertStore.State,
        remoteState: StopRemoteStore.State,
        filterKeys: List<Int>?
    ): List<ListItem> {
        // A single snapshot is taken so that every row is compared against the same current time.
        val time = TimeSnapshot.from(state.timestamp)
        // Rows are built concurrently, and awaitAll returns them in stop order; if one build
        // throws, the others are cancelled and the exception propagates out of toItems.
        val raw = coroutineScope {
            state.stops.map { stop ->
                async { buildItem(stop, remoteState.items, time) }
            }.awaitAll()
        }
        // Items except disabled interval ones
        val enabled = raw.filter {
            // Disabled rows that are not intervals stay in this group and can still be reordered
            // by filterByRoutes.
            !(it.arrival is Timing.Interval && !it.enable)
        }
        // Disabled interval items, shown after the divider
        val disabled = raw - enabled.toSet()
        // The route filter applies only to the main group; rows after the divider are sorted but
        // never filtered.
        val filteredItems = sortItems(enabled)
            .let { filterByRoutes(it, filterKeys) }
        val disabledItems = sortItems(disabled)
        // The divider is added only when there is at least one row to show below it.
        val header = if (disabledItems.isNotEmpty()) {
            ListItem.Divider.DIVIDER
        } else null
        return filteredItems.map {
            it.getUi(time, alertState)
        } + listOf(header).filterNotNull() + disabledItems.map {
            it.getUi(time, alertState)
        }
    }

    private fun buildItem(
        stop: StopStore.Stop,
        remoteItems: List<StopRemoteStore.RemoteItem>,
        time: TimeSnapshot
    ): RawItem {
        // A live remote time for the same route takes precedence over the schedule.
        val remoteItem = remoteItems.firstOrNull {
            it.routeId == stop.routeId
        }
        // Without a remote time, the schedule is resolved for this stop at the snapshot time; if
        // that yields null, the stop's own arrival is used, which may also be null.
        val itemTime = remoteItem?.time?.let { Timing.Remote(it) } ?: run {
            stop.schedule.resolve(
                route = stop.routeKey,
                stop = stopId,
                time = time
            ) ?: stop.arrival
        }
        // Interval rows stay enabled when the stop is enabled, and otherwise only when the
        // schedule allows the current local time; every other kind is always enabled here.
        val checkHide = when (itemTime) {
            is Timing.Interval -> {
                if (stop.enabled) {
                    true
                } else {
                    stop.schedule.isAllowed(
                        dateTime = time.timeLocal
                    )
                }
            }
            else -> true
        }
        return RawItem(
            routeId = stop.routeId,
            route = stop.routeKey,
            direction = stop.direction,
            transport = stop.transport,
            icon = stop.icon,
            isAirCondition = remoteItem?.airCondition == true,
            isUnit = remoteItem?.airCondition == true,
            handicapped = stop.handicapped,
            bortNumber = remoteItem?.bortNumber,
            title = stop.title,
            nextArrival = remoteItem?.nextArrival,
            workload = remoteItem?.workload,
            options = remoteItem?.options,
            arrival = itemTime,
            enable = checkHide
        )
    }

    private fun formatTimeInfo(
        timing: Timing.Remote,
        isOnBoard: Boolean,
        time: TimeSnapshot,
        timeFormat: TimeFormat = settings.state.value
    ): TimeLabel.RemoteLabel {
        // inWholeMinutes truncates toward zero, so 90 seconds gives 1 and anything under a minute
        // either way gives 0, which counts as now.
        val interval = timing.time.minus(time.time).inWholeMinutes
        val isNow = interval == 0L
        // Example: with RELATIVE and an arrival 5 minutes away, the text is "5" and both the star
        // and the relative flag are set; with ABSOLUTE, the text is HH:mm and both flags are
        // false.
        val showRelative = !(timeFormat == TimeFormat.ABSOLUTE || isNow)
        val value = if (isNow) {
            textResolver.text(FieldRegistry.noArrival())
        } else if (timeFormat == TimeFormat.RELATIVE) {
            interval.toString()
        } else {
            timeFormatter.format(
                value = timing.time,
                dateFormatPattern = DateFormatter.DateFormatPattern.HOUR_MINUTE
            )
        }
        return TimeLabel.RemoteLabel(
            text = value,
            showStar = showRelative,
            isRelative = showRelative,
            isOnBoard = isOnBoard
        )
    }

    private fun buildScheduleInfo(
        timing: Timing.Schedule,
        time: TimeSnapshot,
        timeFormat: TimeFormat = settings.state.value
    ): TimeLabel.ScheduleLabel {
        // The arrival is converted to local date-time in the snapshot's zone so that its date can
        // be compared with today's.
        val range = timing.time.toLocalDateTime(time.timeZone)
        val svTime = timing.time.minus(time.time)
        val interval = svTime.inWholeMinutes
        val hasData = interval != 0L
        val forToday = time.timeLocal.date == range.date
        val nextDay = time.timeLocal.date.plus(1, DateTimeUnit.DAY) == range.date
        // Example: at 23:50 an arrival at 00:10 falls on the next day and is shown as HH:mm with
        // isNextDay set; a same-day RELATIVE arrival 12 minutes away shows "12" with a star; later
        // dates include the day and month.
        val value = when {
            forToday && timeFormat == TimeFormat.ABSOLUTE -> {
                timeFormatter.format(
                    value = timing.time,
                    dateFormatPattern = DateFormatter.DateFormatPattern.HOUR_MINUTE
                )
            }

            // A same-day arrival less than a whole minute away shows the no-arrival text instead
            // of "0".
            forToday && timeFormat == TimeFormat.RELATIVE && !hasData -> {
                textResolver.text(FieldRegistry.noArrival())
            }

            forToday && timeFormat == TimeFormat.RELATIVE -> interval.toString()

            nextDay -> {
                timeFormatter.format(
                    value = timing.time,
                    dateFormatPattern = DateFormatter.DateFormatPattern.HOUR_MINUTE
                )
            }

            else -> {
                timeFormatter.format(
                    value = timing.time,
                    dateFormatPattern = DateFormatter.DateFormatPattern.DAY_MONTH_HOUR_MINUTE
                )
            }
        }
        val showStar = when {
            // The star marks only a same-day relative time with a non-zero minute count.
            forToday -> timeFormat == TimeFormat.RELATIVE && hasData

            else -> false
        }
        return TimeLabel.ScheduleLabel(
            text = value,
            showStar = showStar,
            isDisabled = timing.isUnit,
            isNextDay = nextDay
        )
    }

    /**
     * Formats the next-arrival line: ABSOLUTE puts HH:mm into the absolute label, and RELATIVE
     * puts the truncated minute difference, for example 7.5 minutes as "7", into the relative
     * label.
     */
    private fun formatRouteTime(value: Instant, now: Instant): String {
        val hourTitle = settings.state.value
        return when (hourTitle) {
            TimeFormat.ABSOLUTE -> {
                val time = timeFormatter.format(
                    value = value,
                    dateFormatPattern = DateFormatter.DateFormatPattern.HOUR_MINUTE
                )
                textResolver.localize(
                    FieldRegistry.absoluteLabel().formatted(time)
                )
            }

            TimeFormat.RELATIVE -> {
                val interval = value.minus(now).inWholeMinutes.toString()
                textResolver.localize(
                    FieldRegistry.relativeLabel().formatted(interval)
                )
            }
        }
    }

    private fun RawItem.getUi(
        time: TimeSnapshot,
        alerts: StopAlertStore.State
    ): ListItem.RouteItem {
        return ListItem.RouteItem(
            id = routeId,
            route = route,
            isEnabled = enable,
            direction = direction,
            transportName = FieldRegistry.forTransport(transport)?.let {
                textResolver.text(it)
            },
            icon = icon,
            isAirCondition = isAirCondition,
            handicapped = handicapped,
            bortNumber = if (scheduleRepository.sharedServices.value) {
                bortNumber
            } else {
                null
            },
            title = title,
            nextArrival = nextArrival?.let { formatRouteTime(it, time.time) },
            workload = workload,
            alert = alerts.alerts.firstOrNull {
                routeId in it.routeIds
            }?.text,
            options = options,
            alertSchedule = buildAlert(this, time)
        )
    }

    override fun onItemSelected(index: Int) = openRoute(index)

    /**
     * Adds this screen's stopId to the range before forwarding it.
     */
    override fun onRangeChanged(from: Int, to: Int) = openSchedule(from, to, stopId)
}
