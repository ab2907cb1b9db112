/*
 * Implements LocationManager over Android's system location service. lastKnownLocation picks the
 * newest cached fix of the two providers. fetchLocation asks the first enabled provider for a
 * single current fix and suspends until it arrives, and refreshLocation simply repeats
 * fetchLocation. Every failure, including the SecurityException thrown without location
 * permission, ends as a failed Result through runCatching.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import androidx.core.util.Consumer
import androidx.core.location.LocationManagerCompat
import app.geo.Coordinate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import android.location.LocationManager as SystemLocationManager

/**
 * [LocationManager] on the system location service: the last fix of the network or GPS
 * provider, or a fresh one from the first provider that is on.
 */
@SuppressLint("MissingPermission")
class DeviceLocationManager(private val context: Context) : LocationManager {

    /**
     * The service is looked up on every access rather than cached.
     */
    private val system: SystemLocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager

    /**
     * The order matters only to fetchLocation, which takes GPS when both providers are on;
     * lastKnownLocation compares fix times instead.
     */
    private val providers = listOf(SystemLocationManager.GPS_PROVIDER, SystemLocationManager.NETWORK_PROVIDER)

    override suspend fun isEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(system)

    override suspend fun lastKnownLocation(): Result<Coordinate> = runCatching {
        // Example: a GPS fix at time 1000 and a network fix at time 2000 give the network fix; a
        // provider with no cached fix is dropped.
        val location = providers.mapNotNull { system.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: error("No known location")
        location.toCoordinate()
    }

    override suspend fun fetchLocation(): Result<Coordinate> = runCatching {
        val provider = providers.firstOrNull { system.isProviderEnabled(it) } ?: error("Location is off")
        // The request starts on the main thread and its result arrives on the main executor; a
        // null fix becomes the "No location fix" failure.
        val location = withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Location?> { continuation ->
                LocationManagerCompat.getCurrentLocation(
                    system, provider, null as CancellationSignal?, ContextCompat.getMainExecutor(context),
                    Consumer { location: Location? -> continuation.resume(location) },
                )
            }
        } ?: error("No location fix")
        location.toCoordinate()
    }

    override suspend fun refreshLocation(): Result<Coordinate> = fetchLocation()

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity; if the
     * settings screen can't be opened, the call returns a failed Result.
     */
    override suspend fun enableServices(): Result<Unit> = runCatching {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun Location.toCoordinate() = Coordinate(latitude, longitude)
}
