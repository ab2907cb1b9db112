/*
 * Combines a location manager and a permission checker behind one object and publishes a single
 * AccessState on a state flow that starts as Disable. updateState derives that state from the
 * location permission result and whether location is enabled. hasLocationPermission issues a
 * permission request and refreshes the state only when the request succeeds. The remaining methods
 * forward straight to one of the two managers without touching the state.
 */
package app.media

import app.location.LocationManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import permission.PermissionChecker
import permission.PermissionType

class LocationAccess(
    private val locationManager: LocationManager,
    private val permissionManager: PermissionChecker
) {
    sealed interface AccessState {
        data object Disable: AccessState
        data object Enable: AccessState
        data object PermissionDenied: AccessState
        data object PermissionNotRequest: AccessState
    }

    private val mutableState = MutableStateFlow<AccessState>(AccessState.Disable)
    private val state = mutableState.asStateFlow()

    /**
     * With force false, the last known location is returned; with true, a fresh fetch is made.
     */
    suspend fun ensureLocationAccess(force: Boolean = false) =
        if (!force) {
            locationManager.lastKnownLocation()
        } else {
            locationManager.fetchLocation()
        }

    fun getState() = state
    suspend fun refreshLocation() = locationManager.refreshLocation()
    suspend fun enableServices() = locationManager.enableServices()
    suspend fun openSettings() = permissionManager.openAppSettings()
    suspend fun requestPermissions() = permissionManager.requestPermissions(PermissionType.LOCATION)
    suspend fun hasLocationPermission(): Boolean {
        // This asks for permission instead of only checking it; a failed Result skips the state
        // update and returns false.
        val accessResult = permissionManager.requestPermissions(PermissionType.LOCATION)
        if (accessResult.isSuccess) {
            updateState()
        }
        return accessResult.getOrNull() ?: false
    }

    suspend fun updateState() {
        val nextState = permissionManager.checkPermission(permission.PermissionType.LOCATION)
        val locationEnabled = locationManager.isEnabled()

        // GRANTED with location on gives Enable and GRANTED with it off gives Disable. DENIED
        // gives PermissionDenied whatever the location setting is, and a failed check or any other
        // state gives PermissionNotRequest.
        val nextValue = if (nextState.getOrNull() == permission.PermissionState.GRANTED && locationEnabled) {
            AccessState.Enable
        } else if (nextState.getOrNull() == permission.PermissionState.GRANTED && !locationEnabled) {
            AccessState.Disable
        } else if (nextState.getOrNull() == permission.PermissionState.DENIED) {
            AccessState.PermissionDenied
        } else {
            AccessState.PermissionNotRequest
        }

        // A StateFlow ignores a value equal to the current one, so collectors see only actual
        // changes.
        mutableState.emit(nextValue)
    }
}
