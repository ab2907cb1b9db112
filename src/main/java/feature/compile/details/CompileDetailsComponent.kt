/*
 * Backs a route details screen by turning route planner store states into a flat list of route
 * events for a single search item. While the lifecycle is resumed, each store state is mapped on
 * the Default dispatcher and written into a shared MutableValue that getState exposes. toState
 * picks the item whose id matches this component's id and expands each of its transfers through
 * buildItems and toItem. select sends a route choice back to the store, and deselect hands the
 * stop id to the openStop callback.
 */
package feature.compile.details

import app.format.Formatter
import app.load.RoutePlanner
import app.registry.Options
import app.registry.FieldRegistry
import app.resources.PluralRegistry
import app.registry.Mappers
import app.route2.RouteScreen
import app.transit4.TransitFormat
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CompileDetailsComponent(
    context: ComponentContext,
    private val id: String,
    private val openStop: (Int) -> Unit,
    private val store: RoutePlanner
): RouteScreen, ComponentContext by context, KoinComponent {

    private val formatter by inject<Formatter>()
    /**
     * Starts as an empty state and is replaced with each mapped store emission, so callers always
     * read the latest mapped state.
     */
    private val stateStore = MutableValue(RouteScreen.State())

    override fun getState(): Value<RouteScreen.State> = stateStore

    init {
        // Updates flow only between resume and pause; while paused, stateStore keeps its last
        // value.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { stateStore.value = it }
        }
    }

    override fun select(id: Int) {
        // The store gets this screen's item id together with the chosen route id.
        store.accept(RoutePlanner.Action.SelectRoute(this.id, id))
    }

    override fun deselect(id: Int) {
        openStop(id)
    }

    private fun buildItems(e: RoutePlanner.Transport): List<RouteScreen.RouteEvent> {
        return when (e) {
            is RoutePlanner.Transport.Foot -> {
                // Minutes are truncated, so a 90-second walk shows "1" followed by the default
                // unit text.
                val time = e.time.inWholeMinutes.toInt().toString() + formatter.format(FieldRegistry.defaultField())
                val distance = TransitFormat.formatDistance(formatter, e.distance, true)
                listOf(RouteScreen.RouteEvent.Foot(time, distance))
            }
            is RoutePlanner.Transport.Route -> {
                // On an empty stop list both are null and the start and finish entries are left
                // out; with a single stop, both refer to that stop.
                val start = e.stops.firstOrNull()
                val finish = e.stops.lastOrNull()
                listOfNotNull(
                    start?.let { s -> RouteScreen.RouteEvent.RouteStart(s.id, s.name) },
                    toItem(e, location = finish?.name),
                    // intermediate stops only, without the first and the last one
                    *if (e.expand) e.stops.drop(1).dropLast(1).map { p -> RouteScreen.RouteEvent.Stop(p.id, p.name) }.toTypedArray() else arrayOf<RouteScreen.RouteEvent>(),
                    finish?.let { v -> RouteScreen.RouteEvent.RouteFinish(v.id, v.name) }
                )
            }
        }
    }

    private fun toItem(b: RoutePlanner.Transport.Route, location: String?): RouteScreen.RouteEvent.Route {
        val routeId = b.routeId
        val line = b.line
        val type = Mappers.forTransport(FieldRegistry.INSTANCE, b.transportKey)?.let(formatter::format)
        val icon = b.routeIcon
        val time = b.time.inWholeMinutes.toString() + formatter.format(FieldRegistry.defaultField())
        val distance = TransitFormat.formatDistance(formatter, b.distance, true)
        // Five stops give an intermediate count of 3, passed as both ends of the range; two or
        // fewer stops give no transfer text.
        val transfer = if (b.stops.size > 2) formatter.formatRange(Options.range(PluralRegistry.intermediateStops, b.stops.size - 2, b.stops.size - 2)) else null
        return RouteScreen.RouteEvent.Route(
            routeId,
            icon,
            type,
            b.routeNumber,
            time,
            distance,
            transfer,
            location
        )
    }

    private fun toState(d: RoutePlanner.State): RouteScreen.State {
        // A search that is not a Success, or that lacks the item with this id, produces the empty
        // default state.
        val search = d.search as? RoutePlanner.Result.Success ?: return RouteScreen.State()
        val item = search.items.find { p -> p.id == id } ?: return RouteScreen.State()
        return RouteScreen.State(
            listOf(
                RouteScreen.RouteEvent.Point(d.start?.toString().orEmpty(), true),
                *item.transfer.map { p -> buildItems(e = p) }.flatten().toTypedArray(),
                RouteScreen.RouteEvent.Point(d.finish?.toString().orEmpty(), false)
            )
        )
    }
}
