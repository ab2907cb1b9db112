package com.fenlazo.androidApp.fragment.map

import androidx.lifecycle.lifecycleScope
import com.fenlazo.shared.model.Route
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Feeds a route's vehicles, combined with the map controller flow, into the viewport tracker and
 * forwards each Unit-or-null result to the collector.
 */
class VehiclesFlatMapper(private val fragment: MapFragment) {

    suspend fun combine(collector: FlowCollector<Unit?>, route: Route?) {
        // A null route is passed on to vehiclesOf and is not replaced by an empty flow, as the
        // stop and polyline mappers do.
        val flow = fragment.mapViewModel
            .vehiclesOf(route, fragment.lifecycleScope)
            .combine(fragment.mapControllerFlow) { vehicles, controller ->
                VehiclesConsumer(fragment).combine(vehicles, controller)
            }

        collector.emitAll(flow)
    }
}
