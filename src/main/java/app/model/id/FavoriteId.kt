package app.model.id

import app.geo.MapObjectType

/**
 * A favourite of any kind: the kind and the id of its row in common.db (FavoritePlace, FavoriteStop,
 * FavoriteRoute, FavoriteSchedule, FavoriteWay).
 */
sealed class FavoriteId(val type: MapObjectType) {
    abstract val id: String

    /** The key a launcher shortcut carries, read at the start by app/di3/FavoritesLoader. */
    val shortcutId: String get() = "favorite_${type.label}_$id"

    data class Place(override val id: String) : FavoriteId(MapObjectType.PLACE)

    data class Stop(override val id: String) : FavoriteId(MapObjectType.STOP)

    data class Route(override val id: String) : FavoriteId(MapObjectType.ROUTE)

    data class Schedule(override val id: String) : FavoriteId(MapObjectType.SCHEDULE)

    data class Way(override val id: String) : FavoriteId(MapObjectType.WAYS)
}
