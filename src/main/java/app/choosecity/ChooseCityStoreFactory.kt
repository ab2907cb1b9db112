/*
 * Ties an MVIKotlin store to five Koin-injected repositories. The bootstrapper's single Unit
 * action starts the executor, which turns intents and repository results into Messages. The
 * reducer folds each Message into ViewState by replacing one field. The executor reads the current
 * state through state() for toggling and Change, and reports the chosen city outward only as a
 * published effect. All coroutines run in the executor's scope, so they end when the store is
 * disposed.
 */
package app.choosecity

import app.choosecity.CityListContract.Effect
import app.choosecity.CityListContract.Intent2
import app.choosecity.CityListContract.LoadResult
import app.choosecity.CityListContract.ViewState
import app.sync3.CountRepository
import app.sync3.ItemRepository
import app.media.CityPredictor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import country.remote.CountryRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import store.ResultStore

/**
 * Builds the choose-city store (CityListContract): loads countries and cities, expands and
 * collapses countries, filters by the search query, remembers the pressed city and on Change
 * saves it as the user's city and publishes OpenCity. The state's remote is the sync of the
 * server's countries and cities; Update syncs them again and reloads the list.
 */
class ChooseCityStoreFactory(private val cityId: Int?) : KoinComponent {

    /**
     * Koin resolves each dependency lazily, on first read, from the global container this class
     * joins as a KoinComponent.
     */
    private val storeFactory by inject<StoreFactory>()
    private val cities by inject<ItemRepository>()
    private val countries by inject<CountRepository>()
    private val userCity by inject<CityPredictor>()
    private val sync by inject<CountryRepository>()

    fun create(): CityListContract = ChooseCityStoreImpl()

    /**
     * The store's behaviour is delegated to the one storeFactory builds. The starting state has
     * content Loading, remote Idle, no query, no pressed city, the current city from cityId and no
     * expanded countries.
     */
    private inner class ChooseCityStoreImpl :
        CityListContract,
        Store<Intent2, ViewState, Effect> by storeFactory.create(
            name = "ChooseCityStore",
            initialState = ViewState(LoadResult.Loading.INSTANCE, ResultStore.Result.Idle.INSTANCE, null, null, cityId, emptyList()),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::ChooseCityExecutor,
            reducer = ChooseCityReducer,
        )

    private sealed interface Message {
        data class Loaded(val content: LoadResult) : Message
        data class Query(val query: String?) : Message
        data class Select(val cityId: Int) : Message
        data class Expand(val countryIds: List<Int>) : Message
        data class Remote(val result: ResultStore.Result) : Message
    }

    /**
     * Each branch passes all six fields by position and changes only one, so the argument order
     * must stay content, remote, query, pressed city, current city, expanded countries.
     */
    private object ChooseCityReducer : Reducer<ViewState, Message> {
        override fun ViewState.reduce(msg: Message): ViewState = when (msg) {
            is Message.Loaded -> copy(msg.content, remote, query, selectCityId, currentCityId, countryExpand)
            is Message.Query -> copy(content, remote, msg.query, selectCityId, currentCityId, countryExpand)
            is Message.Select -> copy(content, remote, query, msg.cityId, currentCityId, countryExpand)
            is Message.Expand -> copy(content, remote, query, selectCityId, currentCityId, msg.countryIds)
            is Message.Remote -> copy(content, msg.result, query, selectCityId, currentCityId, countryExpand)
        }
    }

    private inner class ChooseCityExecutor : CoroutineExecutor<Intent2, Unit, ViewState, Message, Effect>() {

        /**
         * Runs once, for the bootstrapper's Unit. The remote-state subscription lives as long as
         * the executor's scope, and then the first load starts.
         */
        override fun executeAction(action: Unit) {
            sync.observeState().onEach { dispatch(Message.Remote(it)) }.launchIn(scope)
            load()
        }

        override fun executeIntent(intent: Intent2) {
            when (intent) {
                is Intent2.PressCity -> dispatch(Message.Select(intent.id))
                is Intent2.PressCountry -> toggleCountry(intent.id)
                is Intent2.Search -> dispatch(Message.Query(intent.query))
                Intent2.Change.INSTANCE -> change()
                Intent2.Update.INSTANCE -> retry()
            }
        }

        private fun load() {
            dispatch(Message.Loaded(LoadResult.Loading.INSTANCE))
            scope.launch {
                // Countries load first, so a countries failure skips the cities fetch. mapCatching
                // turns a thrown cities failure into a failed Result too, so either failure
                // becomes Failure with its message.
                val result = countries.loadAll().mapCatching { countryList ->
                    LoadResult.Success(cities.fetchAll().getOrThrow(), countryList)
                }
                dispatch(Message.Loaded(result.getOrElse { LoadResult.Failure(it.message) }))
            }
        }

        private fun retry() {
            // Loading is shown at once, before the sync finishes; load() then sets Loading again
            // and replaces it with the new result.
            dispatch(Message.Loaded(LoadResult.Loading.INSTANCE))
            scope.launch {
                sync.update()
                load()
            }
        }

        // A pressed country opens when it was closed and closes when it was open.
        private fun toggleCountry(countryId: Int) {
            val expanded = state().countryExpand
            // For example, with expanded [3, 5], pressing 5 gives [3] and pressing 7 gives [3, 5,
            // 7].
            dispatch(Message.Expand(if (countryId in expanded) expanded - countryId else expanded + countryId))
        }

        // The pressed city becomes the user's city, so the next start opens it directly.
        private fun change() {
            // Change does nothing until the list has loaded and holds a city whose id equals the
            // pressed one.
            val content = state().content as? LoadResult.Success ?: return
            val city = content.cities.firstOrNull { it.id == state().selectCityId } ?: return
            scope.launch {
                userCity.predict(null, city)
                publish(Effect.OpenCity(city))
            }
        }
    }
}
