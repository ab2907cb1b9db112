/*
 * Connects a city-prediction store to navigation callbacks and to a single optional message shown
 * by the UI. The store's labels drive navigation: Dismiss opens the chooser and CityPicked opens
 * the picked city. The store's states are mapped to a MessageState, which is filled only when a
 * city is loaded. The primary action navigates directly, while the secondary action goes through
 * the store.
 */
package app.city.predict

import app.callback.EmitCallback
import app.data.City
import app.component.ComponentBase
import app.registry.FieldRegistry
import app.text.StringResolver
import app.text.formatted
import app.ui.contract.StatefulComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class PredictCityPresenter(
    context: ComponentContext,
    private val openChoose: () -> Unit,
    private val openCity: (City) -> Unit,
) : ComponentBase(context), StatefulComponent {

    private val storeLazy: Lazy<StringResolver> = inject()
    /**
     * The instance keeper reuses a kept store across recreation of the component, so createStore
     * runs only when none is kept.
     */
    private val store: PredictCityStore = instanceKeeper.getStore { createStore() }
    /**
     * Starts with a null message, so observers have a value before any store state is mapped.
     */
    private val stateFlow: MutableValue<StatefulComponent.MessageState> = MutableValue(StatefulComponent.MessageState(null))

    override fun getState(): Value<StatefulComponent.MessageState> = stateFlow

    val featureKey: String = "city_predict"

    init {
        // Labels are collected for the whole lifetime of the component, not only while it is
        // resumed, and are disposed on destroy.
        val labelsDisposable =
            store.labels(EmitCallback(::processEvent))
        lifecycle.doOnDestroy { labelsDisposable.dispose() }

        // Mirror the store state into the component state while resumed
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // While the component is paused, stateFlow keeps the last mapped value.
            store.states.map(::toState) bindTo { stateFlow.value = it }
        }
    }

    private fun createStore(): PredictCityStore = PredictCityStoreFactory().create()

    /**
     * The injected resolver is created on first use, which is the first Loaded state.
     */
    private fun getStore(): StringResolver = storeLazy.value

    override fun onPrimaryAction() {
        openChoose()
    }

    /**
     * This only sends an intent; navigation follows only if the store later emits CityPicked.
     */
    override fun onSecondaryAction() {
        store.accept(PredictCityStore.Intent.OpenCity)
    }

    private fun processEvent(event: PredictCityStore.Event) {
        when (event) {
            PredictCityStore.Event.Dismiss -> openChoose()
            is PredictCityStore.Event.CityPicked -> openCity(event.city)
        }
    }

    /**
     * Any state that is not Loaded clears the message. For a Loaded state, the key is built from
     * the registry id and the city id, and the message is null whenever resolve finds no text for
     * that key.
     */
    private fun toState(state: PredictCityStore.State): StatefulComponent.MessageState {
        if (state !is PredictCityStore.State.Loaded) {
            return StatefulComponent.MessageState(null)
        }
        val predictCityField = formatted(FieldRegistry.predictCityId, state.city.id)
        val predictedName: String? = getStore().resolve(predictCityField)
        return StatefulComponent.MessageState(predictedName)
    }
}
