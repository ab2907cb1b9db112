package app.data.repository

/** The city database's routes by id (app/di2's getByIds). */
typealias RouteRepository = app.pages2.ItemStore

/** The city database's stops by id (app/di2's getByIds). */
typealias StopRepository = app.pages2.PageRepository

/** The city database's transport kinds by id (app/di2's getByIds). */
typealias TransportRepository = app.pages2.BatchPageRepository
