/*
 * The store keeps the loaded pages and, in userSelected, the ids of routes whose mark the user
 * flipped. A route counts as chosen when its stored mark and its presence in userSelected differ.
 * The bootstrapper's Unit action starts the first load. Intents flip one route or a whole page,
 * reload, or save. The executor dispatches complete new states, which the identity reducer takes
 * as they are.
 */
package app.nearby.filter

import app.compile.NearbyFavoriteStore
import app.content.ContentItem
import app.color.ColorValue
import app.data.Route
import app.data.city.CityModule
import app.model.transport.TransportKey
import app.pages2.AppDatabase
import app.registry.ConstantRegistry
import app.registry.IconMappingKt
import app.route3.RouteContract
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import store.ResultStore
import app.nearby.filter.PlannerContract as NearByFilterStore

/**
 * Builds the store of the nearby filter of the city [cityId]: the city's routes on one page per
 * transport, each marked when it is in the nearby map's own filter; the user's picks flip routes,
 * and Save writes them as the own filter, which the map shows from then on.
 */
class NearByFilterStoreFactory(cityId: Int) : KoinScopeComponent {
    /**
     * This is the city's Koin scope; the injected database and favourite store are resolved from
     * it.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val favoriteStore: NearbyFavoriteStore by inject()

    fun create(): NearByFilterStore =
        object : NearByFilterStore, Store<NearByFilterStore.Action, NearByFilterStore.PlannerState, NearByFilterStore.FinishEvent> by storeFactory.create(
            name = "NearByFilterStore",
            initialState = NearByFilterStore.PlannerState(NearByFilterStore.Content.LoadingContent.instance, emptyList<Int>(), ResultStore.Result.Idle.INSTANCE),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = Reducer<NearByFilterStore.PlannerState, NearByFilterStore.PlannerState> { it },
        ) {}

    private inner class Executor :
        CoroutineExecutor<NearByFilterStore.Action, Unit, NearByFilterStore.PlannerState, NearByFilterStore.PlannerState, NearByFilterStore.FinishEvent>() {
        override fun executeAction(action: Unit) {
            // Inside this inner class, scope is the executor's own coroutine scope, which shadows
            // the factory's Koin scope.
            scope.launch { load() }
        }

        override fun executeIntent(intent: NearByFilterStore.Action) {
            when (intent) {
                is NearByFilterStore.Action.SelectRoute -> dispatch(state().copy(state().content, toggle(intent.routeId), state().remote))
                is NearByFilterStore.Action.SelectTransport -> selectTransport(intent.transportId)
                is NearByFilterStore.Action.Update -> scope.launch { load() }
                is NearByFilterStore.Action.Save -> scope.launch { save() }
            }
        }

        /**
         * With picked [3, 5], toggling 5 gives [3] and toggling 8 gives [3, 5, 8].
         */
        @Suppress("UNCHECKED_CAST")
        private fun toggle(routeId: Int): List<Int> {
            val picked = state().userSelected as List<Int>
            return if (routeId in picked) picked - routeId else picked + routeId
        }

        // Flips every route of a transport page to the opposite of whether all of them are chosen now.
        @Suppress("UNCHECKED_CAST")
        private fun selectTransport(transportId: Int) {
            // Does nothing unless pages are loaded and the transport has a page.
            val content = state().content as? NearByFilterStore.Content.SuccessContent ?: return
            val page = (content.pages as List<RouteContract.Page>).firstOrNull { it.transportId == transportId } ?: return
            val picked = state().userSelected as List<Int>
            val items = page.items as List<RouteContract.Item>
            // Take routes 1, 2 and 3, with only 1 stored as marked, and picked [2]. Chosen is {1,
            // 2}, so target is true, flipped is [3], and picked becomes [2, 3]. Pressing again
            // flips [1, 2, 3] and leaves picked [1], so nothing on the page is chosen.
            val chosen = items.filter { it.isSelected != (it.routeId in picked) }.map { it.routeId }.toSet()
            val target = chosen.size < items.size
            val flipped = items.filter { (it.routeId in chosen) != target }.map { it.routeId }
            // This is a symmetric difference: a flipped route already in picked is removed, and
            // any other flipped route is added.
            dispatch(state().copy(content, picked.filterNot { it in flipped } + flipped.filterNot { it in picked }, state().remote))
        }

        private suspend fun load() {
            // userSelected is kept, so picks made before a reload survive it.
            dispatch(state().copy(NearByFilterStore.Content.LoadingContent.instance, state().userSelected, ResultStore.Result.Progress.INSTANCE))
            // Any exception from the IO queries becomes an ErrorContent and a Failure with its
            // message, which may be null.
            val result = runCatching { withContext(Dispatchers.IO) { pages() } }
            // state() is read again after the suspension, so picks made during the load are kept.
            dispatch(
                result.fold(
                    { state().copy(NearByFilterStore.Content.SuccessContent(it), state().userSelected, ResultStore.Result.Success.INSTANCE) },
                    { state().copy(NearByFilterStore.Content.ErrorContent(it.message), state().userSelected, ResultStore.Result.Failure(it.message)) },
                )
            )
        }

        private fun pages(): List<RouteContract.Page> {
            val routes = database.routeQueries.selectAll().executeAsList().groupBy { it.transportId }
            return database.transportQueries.list().executeAsList().sortedBy { it.userIndex }.mapNotNull { transport ->
                val items = routes[transport.id]?.map { it.toItem() } ?: return@mapNotNull null
                // A key matching no wireName falls back to BUS, which only affects the icon.
                val key = TransportKey.entries.firstOrNull { it.wireName == transport.key } ?: TransportKey.BUS
                RouteContract.Page(transport.id, transport.name, IconMappingKt.iconForTransport(ConstantRegistry.INSTANCE, key), null, items)
            }
        }

        /**
         * The route's stored nearByFilter flag is passed as the last argument, and the colour may
         * come back null.
         */
        private fun Route.toItem() =
            RouteContract.Item(id, ContentItem.Route(name, ColorValue.of(color)), shortDesc, null, nearByFilter)

        // The routes chosen after the user's picks become the own filter, which the map shows instead of the favourites.
        @Suppress("UNCHECKED_CAST")
        private suspend fun save() {
            // Nothing is saved, and Finish is not published, while pages are loading or have
            // failed.
            val content = state().content as? NearByFilterStore.Content.SuccessContent ?: return
            val picked = state().userSelected as List<Int>
            // The same rule applies across every page: with stored marks {1} and picked [1, 4],
            // chosen is [4].
            val chosen = (content.pages as List<RouteContract.Page>).flatMap { it.items as List<RouteContract.Item> }
                .filter { it.isSelected != (it.routeId in picked) }.map { it.routeId }
            withContext(Dispatchers.IO) {
                // The flags are reset and set in one transaction, so readers never see them
                // cleared without the new ones in place.
                database.routeQueries.transaction {
                    database.routeQueries.resetNearByFilter()
                    database.routeQueries.setNearByFilter(chosen)
                }
            }
            // Both calls run only after the write has finished.
            favoriteStore.updateFavorite(false)
            publish(NearByFilterStore.FinishEvent.Finish.instance)
        }
    }
}
