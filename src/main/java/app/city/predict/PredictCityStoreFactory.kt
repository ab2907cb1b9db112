/*
 * Builds a store that gets the device position at startup, loads all cities from the repository
 * and keeps the one nearest to that position, then reports the city when the user opens it. The
 * bootstrapper sends one Unit action to the executor. The executor finds the position and fetches
 * cities in a coroutine, and dispatches a Finish message that the reducer turns into Loaded state.
 * Dismiss is published when the position or fetch fails or no city is found. OpenCity reads the
 * current state, so it does something only once Loaded is reached.
 */
package app.city.predict

import app.data.City
import app.geo.Coordinate
import app.media.CityPredictor
import app.media.LocationAccess
import app.sync3.ItemRepository
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come lazily from Koin, so they must be registered before the first store is created
 * and used.
 */
class PredictCityStoreFactory : KoinComponent {
    private val store by inject<StoreFactory>()
    private val repository by inject<ItemRepository>()
    private val predictor by inject<CityPredictor>()
    private val cache by inject<LocationAccess>()

    // The distance helper of Coordinate (its Java companion).
    private val geo = Coordinate.Companion(null)

    fun create(): PredictCityStore = PredictCityStoreImpl()

    /**
     * Store behaviour is delegated to the instance built by the injected StoreFactory, and each
     * store gets a fresh executor from the constructor reference.
     */
    private inner class PredictCityStoreImpl :
        PredictCityStore,
        Store<PredictCityStore.Intent, PredictCityStore.State, PredictCityStore.Event> by store.create(
            name = "PredictCityStore",
            initialState = PredictCityStore.State.Initial,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = this@PredictCityStoreFactory::PredictCityActor,
            reducer = PredictCityReducer
        )

    private sealed class PredictCityMessage {
        data class Finish(val item: City) : PredictCityMessage()
    }

    /**
     * Finish is the only message, so the state goes from Initial to Loaded, and a later Finish
     * replaces the city.
     */
    private object PredictCityReducer : Reducer<PredictCityStore.State, PredictCityMessage> {
        override fun PredictCityStore.State.reduce(msg: PredictCityMessage): PredictCityStore.State =
            when (msg) {
                is PredictCityMessage.Finish -> PredictCityStore.State.Loaded(msg.item)
            }
    }

    private inner class PredictCityActor : CoroutineExecutor<
        PredictCityStore.Intent,
        Unit,
        PredictCityStore.State,
        PredictCityMessage,
        PredictCityStore.Event>() {

        override fun executeAction(action: Unit) {
            scope.launch {
                val position = cache.ensureLocationAccess(force = false)
                // getOrThrow cannot throw here because isSuccess was checked first.
                if (position.isSuccess) fetchPredictions(position = position.getOrThrow())
                else publish(PredictCityStore.Event.Dismiss)
            }
        }

        override fun executeIntent(intent: PredictCityStore.Intent) {
            scope.launch {
                when (intent) {
                    PredictCityStore.Intent.OpenCity -> {
                        handleIntent()
                    }
                }
            }
        }

        // Nearest city to the position, or null when the list is empty
        private fun pickClosest(cities: List<City>, position: Coordinate) =
            cities.minByOrNull { geo.distanceTo(it.center, position) }

        private suspend fun fetchPredictions(position: Coordinate) {
            // A failed fetch or an empty list both publish Dismiss and return before dispatching;
            // for cities at distances 3 and 5, the one at 3 is dispatched.
            val fetch = repository.fetchAll().getOrNull() ?: return publish(PredictCityStore.Event.Dismiss)
            val value = pickClosest(fetch, position) ?: return publish(PredictCityStore.Event.Dismiss)
            dispatch(PredictCityMessage.Finish(value))
        }

        // Only a selected city is reported; other states are ignored
        private suspend fun handleIntent(state: PredictCityStore.State = state()) = when (state) {
            is PredictCityStore.State.Loaded -> {
                val city = state.city
                // The predictor call comes before CityPicked is published, so it has already run
                // when the event is sent.
                predictor.predict(null, city = city)
                publish(PredictCityStore.Event.CityPicked(city))
            }
            else -> Unit
        }
    }
}
