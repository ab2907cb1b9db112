/*
 * Read-by-id repositories over a city's database, plus the Koin module that provides them per
 * city. Each lookup runs its query on the IO dispatcher and wraps the outcome in Result. A missing
 * row or a query error therefore comes back as a failure value rather than a thrown exception.
 */
package app.repository

import app.data.Route
import app.data.Stop
import app.data.Transport
import app.data.city.CityModule
import app.pages2.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.dsl.module

/** The city's stops (city db); a missing stop is a failure. */
class StopRepository(private val database: AppDatabase) {
    /**
     * executeAsOne throws when no row matches, and runCatching turns that into Result.failure;
     * callers must check the Result.
     */
    suspend fun getStop(id: Int): Result<Stop> = runCatching {
        withContext(Dispatchers.IO) { database.stopQueries.getById(id).executeAsOne() }
    }
}

/** The city's routes (city db); a missing route is a failure. */
class RouteRepository(private val database: AppDatabase) {
    suspend fun getRoute(id: Int): Result<Route> = runCatching {
        withContext(Dispatchers.IO) { database.routeQueries.selectById(id).executeAsOne() }
    }
}

/** The city's transport kinds (city db); a missing one is a failure. */
class TransportRepository(private val database: AppDatabase) {
    suspend fun getTransport(id: Int): Result<Transport> = runCatching {
        withContext(Dispatchers.IO) { database.transportQueries.get(id).executeAsOne() }
    }
}

/** The three repositories in each city's scope, over that city's database. */
object RepositoryModule {
    @JvmStatic
    val module = module {
        // Each scoped instance is created once per city scope and reused within it; get() resolves
        // the AppDatabase from that same scope.
        scope(CityModule.getCityQualifier()) {
            scoped { StopRepository(get()) }
            scoped { RouteRepository(get()) }
            scoped { TransportRepository(get()) }
        }
    }
}
