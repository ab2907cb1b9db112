/*
 * Turns route planner search results into list state for the transfers view. Successful search
 * results from the store are combined with the current city's currency, each way and its route
 * transfers are mapped to display items, and the result is published through a MutableValue while
 * the component is resumed. The city repository and string provider come from a Koin scope built
 * from the city flow, and selecting an item is forwarded to the store.
 */
package app.search

import app.city.CityDataSource
import app.data.city.CityModule
import app.load.RoutePlanner
import app.resources.AppStrings
import app.settings.model.RoutePriority
import app.strings.StringProvider
import app.transfers.ui.TransfersView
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
    private val store: RoutePlanner
) : TransfersView, ComponentContext by context, KoinScopeComponent {

    override val state: Value<TransfersView.State>
        get() = stateStore
    /**
     * The injected repository and string provider below resolve from this scope, which is built
     * with pageLimit.
     */
    override val scope: Scope by CityModule.cityFlow(this, pageLimit)
    private val repository: CityDataSource by inject()
    private val searchHistory: StringProvider by inject()
    /**
     * Holds an empty list until the first successful search arrives.
     */
    private val stateStore = MutableValue(TransfersView.State(emptyList()))

    override fun select(id: String) {
        store.accept(RoutePlanner.Action.Select(id))
    }

    init {
        bind(
            lifecycle,
            BinderLifecycleMode.RESUME_PAUSE
        ) {
            // combine emits only after both flows have produced a value, then rebuilds the whole
            // state on any new search or currency change; null and non-success results never reach
            // it, so the list keeps its last successful content.
            combine(
                store.states
                    .map { it.search }
                    .FilteredFlow(),
                repository.city
                    .map { it?.currency },
                this@SearchComponent::toState
            ) bindTo {
                stateStore.value = it
            }
        }
    }

    private fun toState(
        search: RoutePlanner.Result.Success,
        currency: String?
    ) = TransfersView.State(
        items = search.items.map {
            buildListItem(
                way = it,
                priority = search.type,
                currency = currency
            )
        }
    )

    private fun buildListItem(
        way: RoutePlanner.Way,
        priority: RoutePriority,
        currency: String?
    ) = TransfersView.Item(
        id = way.id,
        title = when (priority) {
            // FAST shows whole minutes as the title, so a 95-second way shows "1" over the
            // localized minutes label; other priorities show the cost, with the currency or an
            // empty summary when currency is null.
            RoutePriority.FAST -> way.time.inWholeMinutes
                .toInt().toString()

            else -> way.cost.toString()
        },
        summary = when (priority) {
            RoutePriority.FAST -> searchHistory.getString(AppStrings.minutes)

            else -> currency ?: ""
        }.toString(),
        transfers = way.transfer
            .mapNotNull {
                (it as? RoutePlanner.Transport.Route)
                    ?.buildSubItem(priority, currency)
            }
    )

    private fun RoutePlanner.Transport.Route.buildSubItem(
        priority: RoutePriority,
        currency: String?
    ) = TransfersView.Transfer(
        id = routeId,
        icon = routeIcon,
        number = routeNumber,
        top = when (priority) {
            // Under FAST the top line shows the route price: a Count of 30 with currency "USD"
            // gives "30 USD", a null currency gives "30", and any non-Count price gives an empty
            // string; other priorities show the route's minutes instead.
            RoutePriority.FAST -> {
                val price = routePrice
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
                "${time.inWholeMinutes.toInt()} ${searchHistory.getString(AppStrings.minutes)}"
        },
        bottom = DurationFormatter.format(
            searchHistory,
            time,
            true
        )
    )

    /**
     * Forwards only Success results from the upstream flow and silently skips nulls and any other
     * result type, so collectors downstream never see them.
     */
    private class FilteredFlow(
        private val upstream: Flow<RoutePlanner.Result?>
    ) : Flow<RoutePlanner.Result.Success> {

        override suspend fun collect(
            collector: FlowCollector<RoutePlanner.Result.Success>
        ) {
            upstream.collect(FilterCollector(collector))
        }

        private class FilterCollector(
            private val collector: FlowCollector<RoutePlanner.Result.Success>
        ) : FlowCollector<RoutePlanner.Result?> {
            override suspend fun emit(value: RoutePlanner.Result?) {
                if (value is RoutePlanner.Result.Success) {
                    collector.emit(value)
                }
            }
        }
    }

    /**
     * Named like the class so the combine chain above can apply the filter in call-chain form.
     */
    private fun Flow<RoutePlanner.Result?>.FilteredFlow() = FilteredFlow(this)
}
