/*
 * Pairs a map controller with a jam-traffic flag, then applies that flag to the controller when
 * one is present and does nothing otherwise.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController

private class JamTrafficPairMapper : suspend (Boolean, MapController?) -> Pair<MapController?, Boolean> {
    override suspend fun invoke(enabled: Boolean, mapController: MapController?): Pair<MapController?, Boolean> {
        return mapController to enabled
    }
}

/**
 * A null controller in the pair makes this a no-op.
 */
private class JamTrafficConsumer : suspend (Pair<MapController?, Boolean>) -> Unit {
    override suspend fun invoke(pair: Pair<MapController?, Boolean>) {
        val mapController = pair.first
        mapController?.setJamTraffic(pair.second)
    }
}
