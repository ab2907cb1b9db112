package pages

import app.data.MessageQueries

/** A city scope's repository over its Message table; the city Koin scope builds it (di4). */
class CounterRepository(private val query: MessageQueries)
