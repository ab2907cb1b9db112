package app.model.id

/** Marker of the app's typed row ids: the favourites' ids ([FavoriteId]). */
interface ModelId : FavoriteId
