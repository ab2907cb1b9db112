/*
 * save runs each saver in turn and waits for one before starting the next; if one throws, the ones
 * after it don't run.
 */
package app.settings

import app.prefs.PrefsReader

/**
 * Runs every settings migration once, in turn: each moves one old preference into its new store.
 */
class AppSettingsSaver(
    private val storage: PrefsReader,
    private val theme: ThemeSaver,
    private val language: LanguageSaver,
    private val nearbyLines: NearbyLinesSaver,
    private val initialScreen: InitialScreenSetup,
    private val stopListSortOrder: StopListSortOrderSetup,
    private val timeFormat: TimeFormatSetup,
    private val gpsAnimationMarker: GpsAnimationMarkerSetup,
    private val gpsMarkerVisible: GpsMarkerVisibleSetup,
    private val showBoardNumbers: ShowBoardNumbersSetup,
) {
    /**
     * The savers shown return early once their old key is gone, so a second call to save changes
     * nothing for them.
     */
    suspend fun save() {
        theme.run()
        language.run()
        nearbyLines.run()
        initialScreen.run()
        stopListSortOrder.run()
        timeFormat.run()
        gpsAnimationMarker.run()
        gpsMarkerVisible.run()
        showBoardNumbers.run()
    }
}
