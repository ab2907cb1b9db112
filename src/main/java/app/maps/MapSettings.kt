/*
 * Gathers the map setting repositories and runs each one's stored-value sync in turn from a single
 * suspending call.
 */
package app.maps

class MapSettings (
    private val mapPoi: PoiSettingRepository,
    private val mapType: MapTypeSettingRepository,
    private val mapZoom: ZoomButtonSettings,
    private val mapTraffic: TrafficSettingRepository,
    private val mapStopScale : StopScaleSettingRepository,
    private val mapVehicleScale : VehicleScaleSettingRepository
){
    /**
     * Calls run one after another, so an exception from any step stops the remaining ones.
     */
    suspend fun loadAll(){
        mapPoi.syncPoiEnabled()
        mapType.syncMapType()
        mapZoom.restoreZoomButtons()
        mapTraffic.syncTraffic()
        mapStopScale.syncStopScale()
        mapVehicleScale.syncVehicleScale()
    }
}
