package app.pages2

/** The city's alerts are kept in its database. */
typealias AlertRepository = AppDatabase
