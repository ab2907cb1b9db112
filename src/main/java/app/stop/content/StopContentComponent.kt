package app.stop.content

import app.dateformat.DateFormatter
import app.registry.FieldRegistry
import app.settings.model.StopOrder
import app.settings.model.TimeFormat
import app.settings2.AppConfig
import app.settings2.StopOrderSettings
import app.settings2.TimeFormatRepository
import app.stop.StopStore
import app.stop.remote.StopRemoteStore
import app.text.StringResolver
import app.transit2.ScreenController
import app.transit2.ScreenController.ListItem
import app.transit2.ScreenController.ScreenState
import app.transit2.ScreenController.TimeLabel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import stop.alert.StopAlertStore

/**
 * The stop panel's list: one row per route direction of the stop (StopStore), with the live
 * arrival of its next vehicle and the one after (StopRemoteStore), else its interval, the
 * vehicle's board number while the board numbers setting is on, the vehicles out of service,
 * and an alert that names the stop (StopAlertStore). Rows follow the stop order setting; with a
 * route filter ([extraState]) the other routes are disabled and go last. A row opens its route;
 * its timetable row opens the route's calendar at this stop.
 */
class StopContentComponent(
    context: ComponentContext,
    private val stopId: Int,
    private val openRoute: (Int) -> Unit,
    private val openCalendar: (Int, Int, Int) -> Unit,
    private val store: StopStore,
    private val alertStore: StopAlertStore,
    private val remoteStore: StopRemoteStore,
    private val extraState: Flow<List<Int>>?,
) : ScreenController, ComponentContext by context, KoinComponent {

    private val timeFormatter: DateFormatter by inject()
    private val strings: StringResolver by inject()
    private val stopOrder: StopOrderSettings by inject()
    private val timeFormat: TimeFormatRepository by inject()
    private val boardNumbers: AppConfig by inject()

    private val mutableState = MutableValue(ScreenState(emptyList<ListItem>()))

    init {
        // The list follows the stores only while the screen is resumed.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            combine(store.states, alertStore.states, remoteStore.states, extraState ?: flowOf(null), ::toItems)
                .flowOn(Dispatchers.Default) bindTo { mutableState.value = ScreenState(it) }
        }
    }

    override fun getState(): Value<ScreenState> = mutableState

    private class Row(val item: StopStore.Item, val remote: StopRemoteStore.StopUi?, val enable: Boolean) {
        val arrival: Instant? get() = remote?.currentStop
    }

    private fun toItems(
        state: StopStore.State,
        alerts: StopAlertStore.StopAlertState,
        remote: StopRemoteStore.State,
        filter: List<Int>?,
    ): List<ListItem> {
        val now = Clock.System.now()
        val alert = alerts.alerts.firstOrNull { stopId in it.globalStopIds }?.title
        val rows = (state.items as List<StopStore.Item>).map { item ->
            val live = remote.items.firstOrNull { it.routeId == item.routeId && it.direction == item.direction }
            Row(item, live, !item.disable && (filter == null || item.routeId in filter))
        }
        val (enabled, disabled) = sorted(rows).partition { it.enable }
        return (enabled + disabled).map { it.toUi(now, alert) }
    }

    private fun sorted(rows: List<Row>): List<Row> {
        val byTime = compareBy<Row, Instant?>(nullsLast()) { it.arrival }
        return when (stopOrder.stopOrder.value) {
            StopOrder.ROUTE_NUMBER -> rows.sortedWith(compareBy<Row> { it.item.route.name.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it.item.route.name })
            StopOrder.ARRIVAL_TIME, StopOrder.GPS_TIME -> rows.sortedWith(byTime)
        }
    }

    private fun Row.toUi(now: Instant, alert: String?): ListItem.RouteItem {
        val remoteTime = remote?.currentStop
        val arrival: TimeLabel? = when {
            remoteTime != null -> TimeLabel.RemoteLabel(timeText(remoteTime, now), timeFormat.state.value == TimeFormat.RELATIVE, false, false)
            item.interval != null -> TimeLabel.IntervalLabel(item.interval.interval)
            else -> null
        }
        return ListItem.RouteItem(
            item.routeId,
            item.direction,
            enable,
            item.icon,
            null,
            item.route,
            remote?.handicapped == true,
            remote?.airCondition == true,
            remote?.vehicleNumber?.takeIf { boardNumbers.showBortNumbers.value },
            item.nextStop,
            remote?.nextStop?.let { timeText(it, now) },
            remote?.workLoad,
            alert,
            remote?.routes,
            arrival,
        )
    }

    // Minutes to go, or the time of day, as the time format setting says; under a minute is "no arrival".
    private fun timeText(time: Instant, now: Instant): String {
        val minutes = (time - now).inWholeMinutes
        return when {
            timeFormat.state.value == TimeFormat.ABSOLUTE -> timeFormatter.format(time, DateFormatter.DateFormatPattern.HOUR_MINUTE)
            minutes == 0L -> strings.getString(FieldRegistry.noArrival())
            else -> minutes.toString()
        }
    }

    override fun onItemSelected(position: Int) = openRoute(position)

    /** The view hands on the route id and direction; the stop id goes last. */
    override fun onRangeChanged(startIndex: Int, count: Int) = openCalendar(startIndex, count, stopId)
}
