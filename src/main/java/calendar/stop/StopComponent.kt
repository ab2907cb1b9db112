/*
 * Shows a transit screen model's state as calendar stop state and passes the stop action to the
 * injected callback. While the lifecycle is resumed, each store state is mapped on
 * Dispatchers.Default and written into the MutableValue behind state; pausing stops this binding.
 */
package calendar.stop

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import calendarapi.CalendarStopComponent
import app.model.TransitScreenModel
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.MutableValue

class StopComponent(
    context: ComponentContext,
    private val openStop: () -> Unit,
    private val store: TransitScreenModel,
    ) : CalendarStopComponent, ComponentContext by context {

    /**
     * Holds a default State until the store first emits.
     */
    private val stateFlow = MutableValue(
        CalendarStopComponent.State()
    )
    override val state: Value<CalendarStopComponent.State> = stateFlow

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { stateFlow.value = it }
        }
    }

    override fun stop() {
        openStop()
    }

    private fun toState(
        state: TransitScreenModel.State
    ) = CalendarStopComponent.State(
        stop = state.stop,
        nextStop = (state.content as? TransitScreenModel.ContentState.Success)?.nextStop,
    )


}
