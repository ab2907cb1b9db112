/*
 * Maps each favourite id class to a MapObjectType and builds its launcher shortcut key from that
 * type's label and the id's value.
 */
package app.model.id

import app.geo.MapObjectType

/**
 * A favourite of any kind: the typed id of its row in common.db, that is FavoritePlaceId,
 * FavoriteStopId, FavoriteRouteId, FavoriteScheduleId or TrackRecord (a trip), each a [ModelId].
 */
interface FavoriteId {
    /**
     * value ends the shortcut key, so a change to how it is written changes every key built from
     * it.
     */
    val value: String
}

/** The kind of favourite, from the id's class. */
val FavoriteId.type: MapObjectType
    get() = when (this) {
        is FavoritePlaceId -> MapObjectType.PLACE
        is FavoriteStopId -> MapObjectType.STOP
        is FavoriteRouteId -> MapObjectType.ROUTE
        is FavoriteScheduleId -> MapObjectType.SCHEDULE
        // TrackRecord, the one other id.
        else -> MapObjectType.WAYS
    }

/** The key a launcher shortcut carries, read at the start by app/di3/FavoritesLoader. */
val FavoriteId.shortcutId: String get() = "favorite_${type.label}_$value"
