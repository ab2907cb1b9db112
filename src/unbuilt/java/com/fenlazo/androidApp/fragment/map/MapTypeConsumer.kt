/*
 * Sets the paired map type on the controller and skips silently while the controller is null.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController
import core.domain.model.settings.map.MapType

private class MapTypeConsumer {

    fun collect(pair: Pair<MapController?, MapType>) {
        pair.first?.setMapType(pair.second)
    }
}
