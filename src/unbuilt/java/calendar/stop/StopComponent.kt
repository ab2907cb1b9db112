package calendar.stop

import app.lifecycle.BindMode
import binding.bind
import binding.states
import calendarapi.CalendarStopComponent
import calendarstore.CalendarStore
import component.ComponentContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import values.ScreenState
import values.mutableScreenStateOf

class StopComponent(
    context: ComponentContext,
    private val openStop: () -> Unit,
    private val store: CalendarStore,
    ) : CalendarStopComponent, ComponentContext by context {

    /**
     * Starts from a default State until the store first emits.
     */
    private val stateFlow = mutableScreenStateOf(
        CalendarStopComponent.State()
    )
    override val state: ScreenState<CalendarStopComponent.State> = stateFlow

    init {
        bind(lifecycle, BindMode.RESUME_PAUSE) {
            // The mapping runs on Dispatchers.Default, so building State stays off the caller's
            // thread; it is bound only between resume and pause.
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { stateFlow.value = it }
        }
    }

    override fun stop() {
        openStop()
    }

    /**
     * nextStop is set only when content is Loaded; in any other content state it becomes null,
     * while stop is always copied.
     */
    private fun toState(
        state: CalendarStore.State
    ) = CalendarStopComponent.State(
        stop = state.stop,
        nextStop = (state.content as? CalendarStore.ContentState.Loaded)?.nextStop,
    )


}
