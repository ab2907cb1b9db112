/*
 * Keeps the zoom-buttons flag in a StateFlow that is read once from storage at construction;
 * updateZoom writes each new value to both the flow and storage, and toggleZoom passes it the
 * negated current value.
 */
package app.mapsettings

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Reactive wrapper for zoom buttons settings.
 */
class ZoomButtonsSettings(private val storage: PrefsReader) {

    private val zoomFlow = MutableStateFlow(readZoomSetting())
    val zoomState: StateFlow<Boolean> = zoomFlow.asStateFlow()

    private fun readZoomSetting(): Boolean {
        // An unset key falls back to true, so zoom buttons start enabled, unlike the traffic flag.
        return storage.getBoolean(KEY_MAP_ZOOM_BUTTONS) ?: true
    }

    suspend fun updateZoom(enabled: Boolean) {
        coroutineScope {
            launch { zoomFlow.emit(enabled) }
            launch { storage.setBoolean(KEY_MAP_ZOOM_BUTTONS, enabled) }
        }
    }

    suspend fun toggleZoom() {
        updateZoom(!zoomState.value)
    }

    companion object {

        private const val KEY_MAP_ZOOM_BUTTONS: String = "map_settings_zoom_buttons"
    }
}
