/*
 * Pairs a map type with a possibly null map controller, with the controller first.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController
import core.domain.model.settings.map.MapType

private class MapTypeCombiner {

    fun combine(mapType: MapType, controller: MapController?) = Pair(controller, mapType)
}
