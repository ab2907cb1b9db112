/*
 * Keeps one factory per holder and makes a fresh wrapped stop store from it on every createStore
 * call.
 */
package routestops

import route.RouteStore
import routestop.store.RouteStopStoreFactory

/** Makes the store of the route's stops on the map of the city [cityId]. */
class StopStoreHolder(cityId: Int, store: RouteStore) {
    private val factory = RouteStopStoreFactory(cityId, store)

    fun createStore(): StopStore = factory.createWrapper()
}
