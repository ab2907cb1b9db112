package app.favorites

/** The favourite timetables (common.db), as the calendar store names them. */
typealias FavoritesRepository = app.sync3.SyncRepository2
