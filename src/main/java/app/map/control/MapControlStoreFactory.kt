/*
 * Keeps a map control panel's state in step with settings and map flows, and turns user actions
 * into settings changes, camera commands and one-shot effects. MapControlStoreHolder resolves its
 * dependencies from a per-city Koin scope and builds an MVIKotlin store. The store's bootstrapper
 * fires once, which makes the executor start seven flow observers. Each observer dispatches a
 * MapControlMsg, and MapControlReducer copies that value into the matching field of
 * MapStore.MapState. Intents run in coroutines, and only the location branch can publish an effect
 * instead of moving the camera.
 */
package app.map.control

import app.map.camera.CameraCommand
import app.data.city.CityModule
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.media.LocationAccess
import app.mapsettings.PoiSettings
import app.mapsettings.MapTrafficSettings
import app.mapsettings.MapTypeSettings
import app.mapsettings.ZoomButtonsSettings
import city.map.MapController
import city.map.MapState
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import app.city.CityDataSource
import app.settings.model.MapType

class MapControlStoreHolder(
    cityId: Int
) : KoinScopeComponent {

    /**
     * The injected fields below are lazy and resolve from this scope, so their bindings come from
     * the scope built for this cityId.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val mapState: MapState by inject()
    private val cityDataSource: CityDataSource by inject()
    private val mapPoiSettings: PoiSettings by inject()
    private val mapTypeSettings: MapTypeSettings by inject()
    private val zoomButtonsSettings: ZoomButtonsSettings by inject()
    private val mapTrafficSettings: MapTrafficSettings by inject()
    private val locationAccess: LocationAccess by inject()

    /**
     * These messages pass from the executor to the reducer, and each one carries the new value for
     * exactly one state field.
     */
    private sealed interface MapControlMsg {
        data class Bearing(val value: Int) : MapControlMsg
        data class Handicapped(val value: Boolean) : MapControlMsg
        data class Location(val enable: Boolean) : MapControlMsg
        data class Poi(val value: Boolean) : MapControlMsg
        data class Traffic(val value: Boolean) : MapControlMsg
        data class Type(val value: MapType) : MapControlMsg
        data class ZoomButtons(val enable: Boolean) : MapControlMsg
    }

    /**
     * Each call creates a new store. SimpleBootstrapper(Unit) sends one Unit action at init, which
     * reaches executeAction and starts the observers. The executor factory is the inner class
     * constructor, so every store gets its own executor bound to this holder's dependencies.
     */
    fun createStore(): MapStore =
        object : MapStore,
            Store<MapStore.Action, MapStore.MapState, MapStore.Effect> by storeFactory.create(
                name = "MapControlStore",
                initialState = MapStore.MapState(),
                bootstrapper = SimpleBootstrapper(Unit),
                executorFactory = this@MapControlStoreHolder::MapControlViewModel,
                reducer = MapControlReducer
            ) {}

    private inner class MapControlViewModel :
        CoroutineExecutor<MapStore.Action, Unit, MapStore.MapState, MapControlMsg, MapStore.Effect>() {

        /**
         * Inside this inner class, scope means the executor's own coroutine scope, which shadows
         * the holder's Koin scope. So these collections stop when that scope is cancelled along
         * with the store.
         */
        override fun executeAction(action: Unit) {
            observePoi()
            observeMapType()
            observeZoomButtons()
            observeTraffic()
            observeBearing()
            observeLocation()
            observeHandicapped()
        }

        override fun executeIntent(intent: MapStore.Action) {
            // Handling is launched rather than run inline because handleIntent suspends.
            // Concurrent intents therefore each run in their own coroutine, with no ordering
            // between them.
            scope.launch { handleIntent(intent) }
        }

        /**
         * The result type is Any because each branch returns whatever its target call returns, and
         * executeIntent discards that value.
         */
        private suspend fun handleIntent(intent: MapStore.Action): Any =
            when (intent) {
                MapStore.Action.PoiAction ->
                    mapPoiSettings.togglePoi()
                is MapStore.Action.TypeAction ->
                    mapTypeSettings.updateMapType(intent.value)
                MapStore.Action.MyLocationAction ->
                    showCurrentLocation()
                MapStore.Action.ResetBearingAction ->
                    mapState.emitCameraUpdate(MapController.MapCommand.CameraCommand(CameraCommand.ResetBearing.INSTANCE, true))
                MapStore.Action.HandicappedAction ->
                    mapState.toggleTraffic()
                MapStore.Action.OpenPermissionAction ->
                    locationAccess.openSettings()
                MapStore.Action.OpenGpsProviderAction ->
                    locationAccess.enableServices()
                MapStore.Action.ZoomInAction ->
                    mapState.emitCameraUpdate(MapController.MapCommand.CameraCommand(CameraCommand.ZoomIn.INSTANCE, true))
                MapStore.Action.ZoomOutAction ->
                    mapState.emitCameraUpdate(MapController.MapCommand.CameraCommand(CameraCommand.ZoomOut.INSTANCE, true))
                MapStore.Action.TrafficAction ->
                    mapTrafficSettings.toggleTraffic()
            }

        private suspend fun showCurrentLocation() {
            // Branches on a snapshot of the current access state. Each case either moves the
            // camera, publishes a one-shot effect for the UI, or asks for permission.
            when (locationAccess.getState().value) {
                LocationAccess.AccessState.Enable -> moveToCurrentLocation()
                LocationAccess.AccessState.PermissionDenied -> publish(MapStore.Effect.PermissionDeniedEffect)
                LocationAccess.AccessState.Disable -> publish(MapStore.Effect.GpsDisabledEffect)
                LocationAccess.AccessState.PermissionNotRequest -> requestLocationPermission()
            }
        }

        private suspend fun moveToCurrentLocation() {
            // A failed or empty location result ends the action silently, without moving the
            // camera.
            val location = locationAccess.ensureLocationAccess(force = true).getOrNull() ?: return
            var zoom: Float? = cityDataSource.city.value?.zoomCenter?.toFloat()
            val mapZoom = mapState.controllerState.value?.trafficState?.value?.zoom
            // Keep the map's zoom when it is closer than the city's, otherwise zoom one step past the city's
            if (mapZoom != null) {
                // For example, with a city zoomCenter of 12, a map zoom of 14 gives 14 and a map
                // zoom of 10 gives 13. With no city zoom, a map zoom of 10 gives 10. With no map
                // zoom, the city's 12 is used unchanged, and if both are null the camera point
                // carries a null zoom.
                zoom = if (zoom == null || mapZoom > zoom) mapZoom else zoom + 1
            }
            mapState.emitCameraUpdate(MapController.MapCommand.CameraCommand(CameraCommand.Point(location, zoom), true))
        }

        private suspend fun requestLocationPermission() {
            // A failed request, a null result and false all stop here. Only an explicit true
            // refreshes the state and moves the camera.
            if (locationAccess.requestPermissions().getOrNull() != true) {
                return
            }
            locationAccess.updateState()
            moveToCurrentLocation()
        }

        /**
         * flowOn acts only on what is upstream of it. The first call moves the source and map onto
         * Dispatchers.Default, and the second runs onEach's dispatch on Dispatchers.Main, where
         * the store takes messages. The other observers repeat this pattern.
         */
        private fun observePoi(): Job =
            mapPoiSettings.poiState
                .map(MapControlMsg::Poi)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        private fun observeMapType(): Job =
            mapTypeSettings.mapTypeState
                .map(MapControlMsg::Type)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        private fun observeZoomButtons(): Job =
            zoomButtonsSettings.zoomState
                .map(MapControlMsg::ZoomButtons)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        private fun observeTraffic(): Job =
            mapTrafficSettings.trafficState
                .map(MapControlMsg::Traffic)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        /**
         * flatMapLatest drops the previous controller's uiState whenever a new non-null controller
         * appears. toInt truncates fractional values, so 45.7 becomes 45, and distinctUntilChanged
         * then suppresses repeats. As a result, 45.2 followed by 45.9 dispatches only one Bearing
         * message.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        private fun observeBearing(): Job =
            mapState.controllerState
                .filterNotNull()
                .flatMapLatest { it.uiState }
                .map { it.toInt() }
                .distinctUntilChanged()
                .map(MapControlMsg::Bearing)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        private fun observeLocation() {
            // Only Enable counts as location enabled; PermissionDenied, Disable and
            // PermissionNotRequest all map to false.
            locationAccess.getState()
                .map { it == LocationAccess.AccessState.Enable }
                .map(MapControlMsg::Location)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        /**
         * Reads mapState's trafficState rather than mapTrafficSettings, which feeds the separate
         * traffic field through observeTraffic.
         */
        private fun observeHandicapped(): Job =
            mapState.trafficState
                .map(MapControlMsg::Handicapped)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
    }

    /**
     * Each message replaces exactly one field via copy and leaves all the others unchanged, so
     * fields keep their MapStore.MapState() defaults until their observer emits.
     */
    private object MapControlReducer : Reducer<MapStore.MapState, MapControlMsg> {
        override fun MapStore.MapState.reduce(msg: MapControlMsg): MapStore.MapState =
            when (msg) {
                is MapControlMsg.Poi ->
                    copy(
                        poi = msg.value
                    )
                is MapControlMsg.Type ->
                    copy(
                        type = msg.value
                    )
                is MapControlMsg.Bearing ->
                    copy(
                        bearing = msg.value
                    )
                is MapControlMsg.Handicapped ->
                    copy(
                        handicapped = msg.value
                    )
                is MapControlMsg.ZoomButtons ->
                    copy(zoomButtons = msg.enable)
                is MapControlMsg.Location ->
                    copy(
                        enableLocation = msg.enable
                    )
                is MapControlMsg.Traffic ->
                    copy(
                        traffic = msg.value
                    )
            }
    }
}
