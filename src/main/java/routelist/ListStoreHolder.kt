/*
 * Creates a city-wide alert store and narrows it to one route. RouteAlerts delegates the whole
 * AlertStore to it. Its inner Banner adapter derives a route-only state on every read and
 * emission, and turns banner actions keyed by header back into store intents keyed by alert id.
 */
package routelist

import app.alert.AlertTargetType
import app.route.alert.AlertStore
import app.route.alert.RouteAlertsStoreFactory
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.rx.observer
import route.alert.RouteAlertStore

/** Makes the store of the alerts of the city [cityId] that name the route [routeId]. */
class ListStoreHolder(private val cityId: Int, private val routeId: Int) {
    /**
     * Each call makes a new store; the caller owns it and disposes it through RouteAlerts, which
     * delegates dispose.
     */
    fun createStore(): RouteAlerts = RouteAlerts(RouteAlertsStoreFactory(cityId).createStore(), routeId)
}

/**
 * The city's route alerts, read for the route [routeId]: [title] is its alert, if any; [banner]
 * holds its alerts, each with its entity of the route, for the route's banner.
 */
class RouteAlerts(private val store: AlertStore, val routeId: Int) : AlertStore by store {
    /**
     * This route's entry in the alerts map; null when the route has none.
     */
    val title: String? get() = state.alerts[routeId]

    val banner: RouteAlertStore = Banner()

    private inner class Banner : RouteAlertStore {
        // Computed on each read and never cached, so it always matches the store's current state.
        override val state: RouteAlertStore.State get() = toState(store.state)
        override val isDisposed: Boolean get() = store.isDisposed

        // Every store state is converted to the route-only form before it reaches the observer.
        override fun states(observer: Observer<RouteAlertStore.State>): Disposable =
            store.states(observer(onNext = { observer.onNext(toState(it)) }, onComplete = observer::onComplete))

        override fun labels(observer: Observer<Nothing>): Disposable = store.labels(observer)

        // Headers are resolved to ids against the current state: a header with no match drops the
        // action, and a repeated header resolves to its first alert.
        override fun accept(intent: RouteAlertStore.ListAction) {
            when (intent) {
                is RouteAlertStore.ListAction.OpenAction -> idOf(intent.header)?.let { store.accept(AlertStore.Intent.Open(routeId, it)) }
                is RouteAlertStore.ListAction.CloseAction -> idOf(intent.header)?.let { store.accept(AlertStore.Intent.Close(routeId, it)) }
            }
        }

        // Lifecycle belongs to the wrapping RouteAlerts: the banner's init and dispose do nothing,
        // and isDisposed mirrors the real store.
        override fun init() {}

        override fun dispose() {}

        private fun idOf(header: String): Int? = state.items.firstOrNull { it.header == header }?.id

        private fun toState(state: AlertStore.State) = RouteAlertStore.State(
            state.items[routeId].orEmpty().mapNotNull { item ->
                val entity = item.entities.firstOrNull { it.type == AlertTargetType.ROUTE.key && it.value.toIntOrNull() == routeId }
                entity?.let { RouteAlertStore.ListItem(item.id, item.header, item.description, item.url, it) }
            },
        )
    }
}
