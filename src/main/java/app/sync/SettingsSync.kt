/*
 * Moves user preferences between the local setting stores and the SyncRemote.Settings payload, in
 * both directions. buildSettings reads the current value of each store into one snapshot.
 * saveSettings writes each field of a received snapshot back to its store. The theme is read from
 * colorPreference but written through colorManager.
 */
package app.sync

import app.settings2.AppConfig
import app.settings2.ColorSettingsStore
import app.settings2.NearbyLinesSettings
import app.settings2.StopOrderSettings
import app.settings2.TimeFormatRepository
import app.settings2.ScreenSettingsStore
import app.settings2.VehicleAnimationRepository
import app.settings2.VehicleEnableRepository
import app.theme.ThemeRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SettingsSync(
    private val timePreference: TimeFormatRepository,
    private val screenPreference: ScreenSettingsStore,
    private val gpsPreference: VehicleEnableRepository,
    private val animationPreference: VehicleAnimationRepository,
    private val bortNumberPreference: AppConfig,
    private val stopOrderPreference: StopOrderSettings,
    private val nearByLinesPreference: NearbyLinesSettings,
    private val colorPreference: ColorSettingsStore,
    private val colorManager: ThemeRepository,
) {

    /**
     * This does not suspend, so each field is the store's value at the moment of the call, and a
     * write still running in saveSettings may not show up yet.
     */
    fun buildSettings(): SyncRemote.Settings {
        return SyncRemote.Settings(
            timeFormat = timePreference.state.value,
            firstScreen = screenPreference.screenFlow.value,
            showGps = gpsPreference.state.value,
            gpsAnimation = animationPreference.state.value,
            showBortNumbers = bortNumberPreference.showBortNumbers.value,
            stopTimeSortOrder = stopOrderPreference.stopOrder.value,
            nearbyDisplayFilteredRoutes = nearByLinesPreference.nearbyLines.value,
            theme = colorPreference.colorFlow.value
        )
    }

    // Writes every setting concurrently and waits until all writes are done.
    suspend fun saveSettings(s: SyncRemote.Settings) {
        // The scope returns only after every child finishes. If one write throws, the other writes
        // are cancelled and the exception is rethrown, so some settings may already be saved.
        coroutineScope {
            listOf(
                async { timePreference.updateFormat(s.timeFormat) },
                async { screenPreference.setScreen(s.firstScreen) },
                async { gpsPreference.setEnabled(s.showGps) },
                async { animationPreference.setEnabled(s.gpsAnimation) },
                async { bortNumberPreference.setShowBortNumbers(s.showBortNumbers) },
                async { stopOrderPreference.setStopOrder(s.stopTimeSortOrder) },
                async { nearByLinesPreference.setNearbyLines(s.nearbyDisplayFilteredRoutes) },
                async { colorManager.saveTheme(s.theme) },
            ).awaitAll()
        }
    }

}
