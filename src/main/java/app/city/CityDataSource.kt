/*
 * Holds one city as a StateFlow that starts with a blocking read of the row and then follows the
 * repository's flow of it.
 */
package app.city

import app.data.City
import app.sync3.ItemRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

/**
 * The city of one city scope (the scope id is the city id): its common.db row, read when the
 * scope makes this and kept current while the row changes.
 */
class CityDataSource(repository: ItemRepository, cityId: Int) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * runBlocking stalls the constructing thread until fetchItem returns, and a failed fetch
     * starts the flow at null. Eagerly starts collecting at once on the IO scope.
     */
    val city: StateFlow<City?> = repository.itemFlow(cityId).stateIn(
        scope,
        SharingStarted.Eagerly,
        runBlocking { repository.fetchItem(cityId).getOrNull() },
    )

    fun observeCity(): Flow<City?> = city
}
