/*
 * Puts the position source behind suspend calls. isEnabled gives a plain Boolean while the
 * position calls return Result, so a caller can check that location is on before asking for a fix.
 */
package app.location

import app.geo.Coordinate

/**
 * The device's location: whether location is on, and the position, as a failed Result when it
 * can't be had (no permission, location off, no fix).
 */
interface LocationManager {
    suspend fun isEnabled(): Boolean

    suspend fun lastKnownLocation(): Result<Coordinate>

    suspend fun fetchLocation(): Result<Coordinate>

    suspend fun refreshLocation(): Result<Coordinate>

    /** Opens the device's location settings, where location can be switched on. */
    suspend fun enableServices(): Result<Unit>
}
