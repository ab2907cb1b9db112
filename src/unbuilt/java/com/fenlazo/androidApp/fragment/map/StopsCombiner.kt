/*
 * Pairs a route's stops with the current, possibly null, map controller.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController
import com.fenlazo.shared.model.Stop

internal class StopsCombiner {

    fun combine(stops: List<Stop>, controller: MapController?) = Pair(stops, controller)
}
