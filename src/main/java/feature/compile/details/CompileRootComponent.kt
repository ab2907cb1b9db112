/*
 * Shows the details of one way, picked by id, from the route planner store's search results and
 * publishes them as an observable value. While the lifecycle is resumed, each successful search
 * result is scanned for that id, joined with the current city and mapped to WayDetails on the
 * default dispatcher. Results that are not successful, or that lack the way, leave the last
 * published state unchanged. Closing the session tells the store to deselect.
 */
package feature.compile.details

import city.CityDataSource
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import app.load.RoutePlanner as CompileStore
import app.route2.Session
import database.City
import di.lazyScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import model.WayDetails
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import route.RouteRepository
import transit.toTransitCalculation

class CompileRootComponent(
    context: ComponentContext,
    private val userId: Int,
    private val id: String,
    private val store: CompileStore
) : Session, ComponentContext by context, KoinScopeComponent {
    override val scope: Scope by lazyScope(this, userId)
    private val routeRepository: RouteRepository by inject()
    private val cityRepository: CityDataSource by inject()
    private val stateHolder = MutableValue(WayDetails())
    override fun getState(): Value<WayDetails> = stateHolder

    init {
        // Collection runs only between resume and pause, so updates that arrive while paused are
        // not published.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            val searchState = store.states.mapLatest { it.search }
            // mapLatest drops an unfinished lookup when a newer store state arrives, and combine
            // re-emits when either the found way or the city changes.
            searchState.filterIsInstance<CompileStore.Result.Success>()
                .mapLatest { result ->
                    // The selected way, or null while it is not in the current results
                    result.items.firstOrNull { item ->
                        item.id == id
                    }
                }.filterNotNull()
                .combine(cityRepository.city, ::toState)
                .flowOn(Dispatchers.Default) bindTo {
                    stateHolder.value = it
                }
        }
    }

    /**
     * Minutes are truncated, so a time of 2h 5m 40s gives "125", and a null city gives an empty
     * currency.
     */
    private suspend fun toState(way: CompileStore.Way, city: City?): WayDetails = WayDetails(
        cost = way.cost.toString(),
        currency = city?.currency.orEmpty(),
        time = way.time.inWholeMinutes.toInt().toString(),
        transit = toTransitCalculation(routeRepository, way.transfer, false)
    )

    /**
     * Deselect is sent on every close.
     */
    override fun close() {
        store.accept(CompileStore.Action.Deselect)
    }
}
