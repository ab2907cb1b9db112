package pages

import app.data.AlertQueries

/** A city scope's repository over its Alert table; the city Koin scope builds it (di4). */
class IndexRepository(private val query: AlertQueries)
