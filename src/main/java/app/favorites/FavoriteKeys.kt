/*
 * Gives each favourite kind's typed id a short key alias; WayKey points at TrackRecord, not at a
 * Favorite…Id type.
 */
package app.favorites

/** A favourite's key: its typed id (app/model/id). */
typealias FavoriteKey = app.model.id.FavoriteId
typealias PlaceKey = app.model.id.FavoritePlaceId
typealias StopKey = app.model.id.FavoriteStopId
typealias RouteKey = app.model.id.FavoriteRouteId
typealias ScheduleKey = app.model.id.FavoriteScheduleId
typealias WayKey = app.model.id.TrackRecord
