/*
 * Turns raw id strings into the typed favourite ids through each type's of. The mix of function,
 * object and companion gives call sites StopId(s), RouteId.from(s) and FavoriteId.from(s).
 */
package app.ids

import app.model.id.FavoritePlaceId
import app.model.id.FavoriteRouteId
import app.model.id.FavoriteScheduleId
import app.model.id.FavoriteStopId

// The favourites' typed ids (app/model/id) under the names the pages of app/orders give them.

fun StopId(value: String): FavoriteStopId = FavoriteStopId.of(value)

fun ScheduleId(value: String): FavoriteScheduleId = FavoriteScheduleId.of(value)

object RouteId {
    fun from(value: String): FavoriteRouteId = FavoriteRouteId.of(value)
}

/** A place's id, as the places page makes it. */
class FavoriteId private constructor() {
    /**
     * The constructor is private, so FavoriteId is never instantiated; from returns a
     * FavoritePlaceId.
     */
    companion object {
        fun from(value: String): FavoritePlaceId = FavoritePlaceId.of(value)
    }
}
