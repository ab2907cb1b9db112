/*
 * The store's state is always a full snapshot that currentState builds from each setting's current
 * value. On bootstrap the Executor merges every setting's flow and dispatches a fresh snapshot
 * whenever any of them emits. Intents are saved in coroutines and change the state only through
 * those flows. All collection and saving run in [scope], so cancelling it stops them.
 */
package app.settings3

import app.city.CityDataSource
import app.data.city.CityModule
import app.mapsettings.ScaleStopSettings
import app.mapsettings.ScaleVehicleSettings
import app.mapsettings.ZoomButtonsSettings
import app.settings2.AppConfig
import app.settings2.ColorSettingsStore
import app.settings2.LanguageSettings
import app.settings2.NearbyLinesSettings
import app.settings2.ScreenSettingsStore
import app.settings2.StopOrderSettings
import app.settings2.TimeFormatRepository
import app.settings2.VehicleAnimationRepository
import app.settings2.VehicleEnableRepository
import app.theme.ThemeRepository
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locale.LanguageManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Builds the settings screen's store for city [cityId]: its state follows the stored settings and
 * the city's name and country, and each [Settings.Setting] saves its new value (the language
 * through the app's [LanguageManager], which also applies it; the colour scheme through the
 * app's ThemeRepository, likewise).
 */
class SettingsModule(private val cityId: Int) : KoinScopeComponent {

    /**
     * inject resolves every dependency from this scope, and launchIn and launch tie collection and
     * saves to it.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val cities: CityDataSource by inject()
    private val languageManager: LanguageManager by inject()
    private val language: LanguageSettings by inject()
    private val screen: ScreenSettingsStore by inject()
    private val timeFormat: TimeFormatRepository by inject()
    private val stopOrder: StopOrderSettings by inject()
    private val color: ColorSettingsStore by inject()
    private val theme: ThemeRepository by inject()
    private val zoomButtons: ZoomButtonsSettings by inject()
    private val nearByLines: NearbyLinesSettings by inject()
    private val stopScale: ScaleStopSettings by inject()
    private val vehicleScale: ScaleVehicleSettings by inject()
    private val vehicleAnimation: VehicleAnimationRepository by inject()
    private val boardNumbers: AppConfig by inject()
    private val vehicleEnable: VehicleEnableRepository by inject()

    /**
     * The reducer takes each dispatched message, itself a Settings.State, as the new state and
     * drops the previous one.
     */
    fun create(): Settings =
        object : Settings, Store<Settings.Setting, Settings.State, Any> by storeFactory.create(
            name = "SettingsStore",
            initialState = currentState(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = { state: Settings.State -> state },
        ) {}

    /**
     * Arguments go into Settings.State by position; with no city loaded, the name and country are
     * null.
     */
    private fun currentState() = Settings.State(
        cities.city.value?.name,
        cities.city.value?.countryId,
        language.language.value,
        screen.screenFlow.value,
        timeFormat.state.value,
        stopOrder.stopOrder.value,
        color.colorFlow.value,
        zoomButtons.zoomState.value,
        nearByLines.nearbyLines.value,
        stopScale.scaleStop.value,
        vehicleScale.scaleVehicle.value,
        vehicleAnimation.state.value,
        boardNumbers.showBortNumbers.value,
        vehicleEnable.state.value,
    )

    private inner class Executor :
        CoroutineExecutor<Settings.Setting, Unit, Settings.State, Settings.State, Any>() {

        // Any stored value that changes, here or elsewhere, gives the store a fresh state.
        override fun executeAction(action: Unit) {
            // The emitted values are ignored: currentState reads every flow again, so the snapshot
            // holds all current values, not only the changed one.
            merge(
                cities.city, language.language, screen.screenFlow, timeFormat.state, stopOrder.stopOrder,
                color.colorFlow, zoomButtons.zoomState, nearByLines.nearbyLines, stopScale.scaleStop,
                vehicleScale.scaleVehicle, vehicleAnimation.state, boardNumbers.showBortNumbers, vehicleEnable.state,
            )
                .onEach { dispatch(currentState()) }
                .launchIn(scope)
        }

        override fun executeIntent(intent: Settings.Setting) {
            // Each intent is saved in its own coroutine, so executeIntent returns before the value
            // is stored.
            scope.launch { save(intent) }
        }

        private suspend fun save(setting: Settings.Setting) {
            // Toggles flip the current value: zoom buttons, nearby lines, vehicle animation and
            // vehicle enable, and board numbers through AppConfig, which also saves the sync time.
            // The colour is written through ThemeRepository and the language through
            // LanguageManager, while the state reads ColorSettingsStore and LanguageSettings, so
            // those fields change only when those flows emit.
            when (setting) {
                // Saved and applied to the app at once (ThemeRepository), as the cloud sync does.
                is Settings.Setting.Color -> theme.saveTheme(setting.value)
                is Settings.Setting.Language -> languageManager.setLanguage(setting.value)
                is Settings.Setting.Screen -> screen.setScreen(setting.value)
                is Settings.Setting.TimeFormat -> timeFormat.updateFormat(setting.value)
                is Settings.Setting.StopOrder -> stopOrder.setStopOrder(setting.value)
                is Settings.Setting.ZoomButtons -> zoomButtons.toggleZoom()
                is Settings.Setting.NearByLines -> nearByLines.toggleNearbyLines()
                is Settings.Setting.StopScale -> stopScale.setScaleStop(setting.value)
                is Settings.Setting.VehicleScale -> vehicleScale.setScaleVehicle(setting.value)
                is Settings.Setting.VehicleAnimation -> vehicleAnimation.toggle()
                is Settings.Setting.VehicleNumbers -> boardNumbers.setShowBortNumbers(!boardNumbers.showBortNumbers.value)
                is Settings.Setting.VehicleEnable -> vehicleEnable.toggle()
            }
        }
    }
}
