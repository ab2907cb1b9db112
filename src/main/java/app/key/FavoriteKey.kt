/*
 * Returns a plain String built by FavoriteScheduleId.companion.ofSchedule, not a typed id.
 */
package app.key

import app.model.id.FavoriteScheduleId

/** The key of a favourite timetable: the city, route, direction and stop it shows. */
object FavoriteKey {
    fun create(cityId: Int, routeId: Int, direction: Int, stopId: Int): String =
        FavoriteScheduleId.companion.ofSchedule(cityId, routeId, direction, stopId)
}
