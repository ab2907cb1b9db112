/*
 * A constant query string that CityRepository appends after the key and the question mark.
 */
package vehicle.remote

/** The vehicle positions session's request; its bytes are also the session's decrypt secret. */
object VehicleRequest {
    fun body(): String = "v=2.2&func=getVehiclePositions"
}
