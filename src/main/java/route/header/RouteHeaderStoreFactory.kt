/*
 * Builds a store holding one Boolean for a city and route pair, which the reducer wraps as State.
 * On creation the initial action reaches handleAction, which emits hasPage for the key's name,
 * using false if that call fails. Each Load intent flips the flag: when state.isLoading is true it
 * calls invalidate and emits false, otherwise it calls delete and emits true. OpenRoutesPage
 * builds a routes URL from the city item's key and opens it.
 */
package route.header

import app.cache.RouteCache
import app.callback.CallbackExecutor
import app.data.FavoriteRoute
import app.key.CityKey
import app.registry.FieldRegistry
import app.state.BatchActions
import app.state.CacheStore
import app.state.StoreHost
import app.sync3.ItemRepository
import app.sync3.PageRepository
import app.web.RouteApi
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import route.header.NearByLinesPreference.Intent
import route.header.NearByLinesPreference.State

internal class RouteHeaderStoreFactory(
    private val cityId: Int,
    private val routeId: Int,
) : KoinComponent {

    private val gateway by inject<CacheStore>()
    private val repository by inject<ItemRepository>()
    private val api by inject<RouteApi>()
    private val cache by inject<RouteCache>()
    private val dataSource by inject<PageRepository>()

    fun createHeaderStore(): NearByLinesPreference =
        HeaderStore(gateway, this)

    private inner class Executor : CallbackExecutor<Intent, Unit, State, Boolean, Nothing>() {

        // The key is built once, on first use, from the constructor ids, so cityName stays the
        // same for the executor's whole life.
        private val routeKey by lazy { CityKey.of(cityId, routeId) }

        private val cityName: String get() = routeKey.name

        private suspend fun checkFavorite() {
            val result = dataSource.hasPage(cityName)
            val isFavorite = result.getOrDefault(false)
            emit(isFavorite)
        }

        // The flag only turns true, and the cache entry is only written, when delete succeeds; on
        // failure nothing is emitted and the state stays as it was.
        private suspend fun loadRouteHeader(action: String) {
            val route = FavoriteRoute(
                name = cityName,
                id = routeId,
                channelId = cityId,
                action = action,
                transport = null,
                type = null,
            )

            val result = dataSource.delete(route)

            if (result.isSuccess) {
                emit(true)
                cache.put(FieldRegistry.enabledField, true)
            }
        }

        // The reverse of loadRouteHeader: only a successful invalidate emits false and writes the
        // disabled field; a failure leaves the state unchanged.
        private suspend fun toggleFavorite() {
            val result = dataSource.invalidate(cityName)

            if (result.isSuccess) {
                emit(false)
                cache.put(FieldRegistry.disabledField, true)
            }
        }

        private suspend fun openRoutesPage() {
            val city = repository.fetchItem(cityId).getOrNull()
            // If the fetch fails or the item has no key, nothing is opened.
            val cityKey = city?.key ?: return
            val link = "https://www.citybus.example/ua/cities/$cityKey/routes/$routeId"
            api.open(link)
        }

        private suspend fun handleLoadIntent(intent: Intent.Load) {
            // The current flag picks the branch. For example, true leads to toggleFavorite and
            // sets false, while false leads to loadRouteHeader and sets true.
            when {
                state.isLoading -> toggleFavorite()
                else -> loadRouteHeader(intent.action)
            }
        }

        private suspend fun dispatchIntent(intent: Intent) {
            when (intent) {
                is Intent.Load -> handleLoadIntent(intent)
                Intent.OpenRoutesPage -> openRoutesPage()
            }
        }

        override fun handleAction(action: Unit) {
            // This runs for the Unit in BatchActions(Unit) at store creation and sets the first
            // real flag value.
            scope.launch { checkFavorite() }
        }

        override fun send(intent: Intent) {
            // Each intent gets its own coroutine, so two quick intents can both read the same
            // state.isLoading before either emits.
            scope.launch { dispatchIntent(intent) }
        }

    }

    /**
     * The executor is an inner class, so owner::Executor lets it use the owner's injected fields
     * and ids.
     */
    class HeaderStore(
        gateway: CacheStore,
        owner: RouteHeaderStoreFactory,
    ) : NearByLinesPreference,
        StoreHost<Intent, State, Nothing> by gateway.create(
            key = "RouteHeaderStore",
            initialState = State(),
            initialAction = BatchActions(Unit),
            executorFactory = owner::Executor,
            reducer = { loading -> State(loading) },
        )

}
