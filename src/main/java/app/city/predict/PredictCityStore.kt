/*
 * Declares the contract of the predict-city store: one intent, a state that is Initial until a
 * city is Loaded, and two events, Dismiss and CityPicked, which carries the city.
 */
package app.city.predict

import app.data.City
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The predict-city store: looks up the city nearest to the device; OpenCity takes the found city.
 */
interface PredictCityStore : Store<PredictCityStore.Intent, PredictCityStore.State, PredictCityStore.Event> {

    sealed interface Intent {
        data object OpenCity : Intent
    }

    sealed interface State {
        data object Initial : State
        data class Loaded(val city: City) : State
    }

    sealed interface Event {
        data object Dismiss : Event
        data class CityPicked(val city: City) : Event
    }
}
