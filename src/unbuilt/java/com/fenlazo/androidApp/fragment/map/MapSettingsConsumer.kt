/*
 * Applies a combined settings triple to the map controller and does nothing while the controller
 * is null.
 */
package com.fenlazo.androidApp.fragment.map

import com.fenlazo.androidApp.map.MapController
import core.domain.model.settings.map.MapSettings

private class MapSettingsConsumer {

    fun collect(pair: Triple<MapController?, MapSettings, Boolean>) {
        pair.first?.applySettings(pair.second, pair.third)
    }
}
