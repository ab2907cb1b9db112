/*
 * For a given route, combines its stops from the view model with the fragment's map controller
 * flow and emits every resulting pair into the supplied collector.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController
import com.fenlazo.shared.model.Route
import com.fenlazo.shared.model.Stop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class StopsFlatMapper(private val fragment: MapFragment) {

    suspend fun combine(collector: FlowCollector<Pair<List<Stop>, MapController?>>, route: Route?) {
        // A null route gives an empty flow, so the collector receives nothing and the call returns
        // at once.
        val flow: Flow<Pair<List<Stop>, MapController?>> = if (route == null) {
            emptyFlow()
        } else {
            // combine emits only after both flows have produced a value, then again on each new
            // stops list or controller.
            fragment.mapViewModel
                .stopsOf(route)
                .combine(fragment.mapControllerFlow) { stops, controller ->
                    StopsCombiner().combine(stops, controller)
                }
        }

        // Suspends until the chosen flow completes.
        collector.emitAll(flow)
    }
}
