package route

import app.data.Route
import app.pages2.AppDatabase

/** The city's routes (city db), read as they are asked for. */
class RouteRepository(private val database: AppDatabase) {
    fun getRoute(id: Int): Route? = database.routeQueries.selectById(id).executeAsOneOrNull()
}
