/*
 * Maps the route feature's lifecycle intents onto the vehicle store's: OnResume is the store's own
 * Refresh value and OnPause its Clear value.
 */
package trip

import app.route.vehicle.RouteVehicleStore

/** The route's vehicles store (app.route.vehicle.RouteVehicleStore) under the names the route feature uses. */
internal interface TripRemoteStore {
    /** The store's intents under the names the route feature sends: shown while resumed. */
    object Intent {
        val OnResume: RouteVehicleStore.Intent = RouteVehicleStore.Intent.Refresh

        val OnPause: RouteVehicleStore.Intent = RouteVehicleStore.Intent.Clear
    }
}
