package app.search

import app.cities.CityDataSource
import app.data.city.CityModule
import app.load.CompileStore
import app.resources.AppStrings
import app.settings.model.RoutePriority
import app.strings.StringProvider
import app.transfers.ui.CompileListContentComponent
import app.transit4.DurationFormatter
import app.usage.UsageState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SearchComponent(
    private val context: ComponentContext,
    pageLimit: Int,
    private val store: CompileStore
) : CompileListContentComponent, ComponentContext by context, KoinScopeComponent {

    override val state: Value<CompileListContentComponent.State>
        get() = stateStore
    /**
     * Koin scope tied to this component and the page limit; repository and searchHistory are
     * resolved from it.
     */
    override val scope: Scope by CityModule.cityFlow(this, pageLimit)
    private val repository: CityDataSource by inject()
    private val searchHistory: StringProvider by inject()
    private val stateStore = MutableValue(CompileListContentComponent.State(emptyList()))

    override fun onQueryChanged(id: String) {
        store.accept(CompileStore.Action.Select(id))
    }

    init {
        bind(
            lifecycle,
            BinderLifecycleMode.RESUME_PAUSE
        ) {
            // Emits only after both a successful search and a city value have arrived, then again
            // whenever either changes.
            combine(
                store.states
                    .map { it.search }
                    .FilteredFlow(),
                repository.observeCity()
                    .map { it?.currency },
                this@SearchComponent::toState
            ) bindTo {
                stateStore.value = it
            }
        }
    }

    private fun toState(
        search: CompileStore.Search.Success,
        currency: String?
    ) = CompileListContentComponent.State(
        items = search.items.map {
            buildListItem(
                way = it,
                priority = search.type,
                currency = currency
            )
        }
    )

    private fun buildListItem(
        way: CompileStore.Way,
        priority: RoutePriority,
        currency: String?
    ) = CompileListContentComponent.Item(
        id = way.id,
        from = when (priority) {
            RoutePriority.FAST -> Cg.a_2.B(way.time3)
                .toInt().toString()

            else -> way.cost.toString()
        },
        changes = when (priority) {
            RoutePriority.FAST -> searchHistory.getString(AppStrings.minutes)

            else -> currency ?: ""
        }.toString(),
        routes = way.transfer
            .mapNotNull {
                (it as? CompileStore.Transport.Route)
                    ?.buildSubItem(priority, currency)
            }
    )

    private fun CompileStore.Transport.Route.buildSubItem(
        priority: RoutePriority,
        currency: String?
    ) = CompileListContentComponent.Transfer(
        id = routeId,
        icon = routeIcon,
        transport = routeNumber,
        price = when (priority) {
            // Mirrors the headline: FAST shows each route's price, other modes show its time.
            RoutePriority.FAST -> {
                val price = routePrice
                // Only a Count price is printed, e.g. 30 with currency "RUB" gives "30 RUB"; any
                // other state gives an empty string.
                if (price is UsageState.Count) {
                    if (currency == null) {
                        price.value.toString()
                    } else {
                        "${price.value} $currency"
                    }
                } else {
                    ""
                }
            }

            else ->
                "${Cg.a_2.B(time).toInt()} ${searchHistory.getString(AppStrings.minutes)}"
        },
        time = DurationFormatter.format(
            searchHistory,
            minutes,
            true
        )
    )

    /**
     * Passes on only Success values, dropping null and every other search state, so toState never
     * sees a failed or pending search.
     */
    private class FilteredFlow(
        private val upstream: Flow<CompileStore.Search?>
    ) : Flow<CompileStore.Search.Success> {

        override suspend fun collect(
            collector: FlowCollector<CompileStore.Search.Success>
        ) {
            upstream.collect(FilterCollector(collector))
        }

        private class FilterCollector(
            private val collector: FlowCollector<CompileStore.Search.Success>
        ) : FlowCollector<CompileStore.Search?> {
            override suspend fun emit(value: CompileStore.Search?) {
                if (value is CompileStore.Search.Success) {
                    collector.emit(value)
                }
            }
        }
    }

    private fun Flow<CompileStore.Search?>.FilteredFlow() = FilteredFlow(this)
}
