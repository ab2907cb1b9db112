/*
 * Names each favourite kind's repository after the sync-layer class that stores it; timetables use
 * SyncRepository2, the same class FavoritesRepository aliases.
 */
package app.favorites.repository

/** The favourite tables of common.db (app/sync3); app/di2's getAll, reorder, remove and rename. */
typealias FavoritePlaceRepository = app.sync3.SyncStore
typealias FavoriteStopRepository = app.sync3.SyncRepository3
typealias FavoriteRouteRepository = app.sync3.PageRepository
typealias FavoriteScheduleRepository = app.sync3.SyncRepository2
typealias FavoriteWayRepository = app.sync3.SyncLocalRepository
