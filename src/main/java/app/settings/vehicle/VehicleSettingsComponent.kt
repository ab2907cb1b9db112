/*
 * Turns the shared settings store's state into the vehicle settings screen state and forwards the
 * three toggle callbacks to that store as Setting intents. The store decides the new values, and
 * the updated state comes back through the binding. Mapping runs on Dispatchers.Default and only
 * between resume and pause. While paused, stateHolder keeps the last mapped value.
 */
package app.settings.vehicle

import app.resources.ResourceProvider
import app.settings.flags.forAltFlag
import app.settings.flags.forFlag
import app.settings3.Settings as SettingsStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class VehicleSettingsComponent(
    componentContext: ComponentContext,
    private val store: SettingsStore,
    private val resources: ResourceProvider,
) : SettingsVehicleComponent, ComponentContext by componentContext {

    private val stateHolder = MutableValue(SettingsVehicleComponent.State())

    override val state: Value<SettingsVehicleComponent.State>
        get() = stateHolder

    init {
        // RESUME_PAUSE starts collecting on resume and stops on pause, so store changes made while
        // paused show up at the next resume.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map { it.toState() }.flowOn(Dispatchers.Default) bindTo { state ->
                stateHolder.value = state
            }
        }
    }

    override fun onEnableChange() {
        store.accept(SettingsStore.Setting.VehicleEnable.INSTANCE)
    }

    override fun onNumbersChange() {
        store.accept(SettingsStore.Setting.VehicleNumbers.INSTANCE)
    }

    override fun onAnimationChange() {
        store.accept(SettingsStore.Setting.VehicleAnimation.INSTANCE)
    }

    /**
     * Each summary is a string resource picked from its boolean flag; numbers uses forAltFlag
     * while the other two use forFlag.
     */
    private fun SettingsStore.State.toState() = SettingsVehicleComponent.State(
        animationEnabled = vehicleAnimation,
        animationSummary = resources.string(vehicleAnimation.forFlag()),
        numbersEnabled = vehicleNumbers,
        numbersSummary = resources.string(vehicleNumbers.forAltFlag()),
        enableEnabled = vehicleEnable,
        enableSummary = resources.string(vehicleEnable.forFlag()),
    )
}
