/*
 * A store driven by two intents with no payload; its state is a bare Int and it publishes no
 * labels.
 */
package app.route.vehicle

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The route's vehicles on the map (RouteVehicleStoreHolder): Refresh shows them as markers, Clear
 * takes them off; the state is how many are shown.
 */
interface RouteVehicleStore : Store<RouteVehicleStore.Intent, Int, Nothing> {
    sealed interface Intent {
        data object Refresh : Intent

        data object Clear : Intent
    }
}
