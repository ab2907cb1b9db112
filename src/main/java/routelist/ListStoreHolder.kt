package routelist

import app.route.alert.AlertStore
import app.route.alert.RouteAlertsStoreFactory

/** Makes the store of the alerts of the city [cityId] that name the route [routeId]. */
class ListStoreHolder(private val cityId: Int, private val routeId: Int) {
    fun createStore(): RouteAlerts = RouteAlerts(RouteAlertsStoreFactory(cityId).createStore(), routeId)
}

/** The city's route alerts, read for the route [routeId]: [title] is its alert, if any. */
class RouteAlerts(store: AlertStore, val routeId: Int) : AlertStore by store {
    val title: String? get() = state.alerts[routeId]
}
