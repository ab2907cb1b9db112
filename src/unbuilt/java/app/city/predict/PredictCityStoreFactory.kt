package app.city.predict

import app.callback.CallbackActor
import app.data.City
import app.geo.Position
import app.media.CityPredictor
import app.media.LocationAccess
import app.sync3.ItemRepository
import app.state.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PredictCityStoreFactory : KoinComponent {
    private val store by inject<StoreFactory>()
    private val repository by inject<ItemRepository<City, City.Key>>()
    private val predictor by inject<CityPredictor>()
    private val cache by inject<LocationAccess>()

    /**
     * Each call builds a separate store, and its bootstrapper starts its own location lookup.
     */
    fun create(): NearByLinesPreference = PredictCityStoreImpl()

    private inner class PredictCityStoreImpl :
        NearByLinesPreference,
        Store<NearByLinesPreference.Intent, NearByLinesPreference.State, NearByLinesPreference.Effect> by store.create(
            name = "PredictCityStore",
            initialState = NearByLinesPreference.State.Initial,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = this@PredictCityStoreFactory::PredictCityActor,
            reducer = PredictCityReducer
        )

    private sealed class PredictCityMessage {
        data class Finish(val item: City) : PredictCityMessage()
    }

    /**
     * The previous state is ignored: every Finish replaces it with Selected for the new city.
     */
    private object PredictCityReducer : Reducer<NearByLinesPreference.State, PredictCityMessage> {
        override fun NearByLinesPreference.State.reduce(msg: PredictCityMessage): NearByLinesPreference.State =
            when (msg) {
                is PredictCityMessage.Finish -> NearByLinesPreference.State.Selected(msg.item)
            }
    }

    private inner class PredictCityActor : CallbackActor<
        NearByLinesPreference.State,
        NearByLinesPreference.Intent,
        Unit,
        PredictCityMessage,
        NearByLinesPreference.Effect>() {

        override fun onStart(action: Unit) {
            scope.launch {
                // Reads the position without asking for permission, so startup never shows a
                // prompt; when access is missing or the lookup fails, only an Empty effect is sent
                // and the state stays Initial.
                val position = cache.ensureLocationAccess(requestIfNotGranted = false)
                if (position.isSuccess) fetchPredictions(position = position.getOrThrow())
                else emitEffect(NearByLinesPreference.Effect.Empty)
            }
        }

        override fun onIntent(intent: NearByLinesPreference.Intent) {
            // Each intent starts its own coroutine, so two Load intents can run at the same time
            // and each may call predict and emit Found for the same city.
            scope.launch {
                when (intent) {
                    NearByLinesPreference.Intent.Load -> {
                        handleIntent()
                    }
                }
            }
        }

        // Nearest city to the position, or null when the list is empty
        private fun pickClosest(cities: List<City>, position: Position) =
            cities.minByOrNull { Position.distanceTo(it.center, position) }

        private suspend fun fetchPredictions(position: Position) {
            // Both a failed fetch and an empty city list end in Empty and produce no message, so
            // Selected is reached only through Finish.
            val fetch = repository.fetchAll().getOrNull() ?: return emitEffect(NearByLinesPreference.Effect.Empty)
            val value = pickClosest(fetch, position) ?: return emitEffect(NearByLinesPreference.Effect.Empty)
            emitMessage(PredictCityMessage.Finish(value))
        }

        // Only a selected city is reported; other states are ignored
        private suspend fun handleIntent(state: NearByLinesPreference.State = state()) = when (state) {
            is NearByLinesPreference.State.Selected -> {
                val city = state.city
                // The prediction runs before Found is emitted, so Found follows only after predict
                // returns; if predict throws, Found is not emitted.
                predictor.predict(null, city = city)
                emitEffect(NearByLinesPreference.Effect.Found(city))
            }
            else -> Unit
        }
    }
}
