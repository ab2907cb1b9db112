/*
 * Pairs a route's polylines with the current, possibly null, map controller.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController
import com.fenlazo.shared.model.Polyline

internal class PolylineCombiner {

    fun combine(polylines: List<Polyline>, controller: MapController?) = Pair(polylines, controller)
}
