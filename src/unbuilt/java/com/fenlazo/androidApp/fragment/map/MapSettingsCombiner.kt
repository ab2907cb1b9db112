/*
 * Bundles the map settings, the traffic flag and a possibly null map controller into one Triple,
 * with the controller first.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController
import core.domain.model.settings.map.MapSettings

private class MapSettingsCombiner {

    fun combine(mapType: MapSettings, showTraffic: Boolean, controller: MapController?) = Triple(controller, mapType, showTraffic)
}
