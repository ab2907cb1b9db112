/*
 * Builds a toolbar state from a TransitScreenModel store and sends user actions back to it. While
 * the lifecycle is resumed, store states are mapped on Dispatchers.Default into
 * GarviVelComponent.State and written to a MutableValue that observers read through state. dismiss
 * calls the onBack callback, and refresh sends a Favorite action to the store.
 */
package garvivel

import app.calendar.toolbar.GarviVelComponent
import app.model.TransitScreenModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import app.strings.StringProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DefaultGarviVelComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val store: TransitScreenModel,
) : GarviVelComponent, ComponentContext by componentContext, KoinComponent {

    private val stateFlow = MutableValue(GarviVelComponent.State())

    override val state: Value<GarviVelComponent.State> = stateFlow

    /**
     * Koin resolves this lazily on first access, which happens inside toState.
     */
    private val formatter: StringProvider by inject()

    init {
        // RESUME_PAUSE starts the binding on resume and stops it on pause. mapLatest cancels a
        // mapping still in progress when a newer store state arrives.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store
                .stateFlow
                .mapLatest(::toState)
                .flowOn(Dispatchers.Default) bindTo { state ->
                    stateFlow.value = state
                }
        }
    }

    private fun toState(state: TransitScreenModel.State): GarviVelComponent.State {
        val content = state.content
        // Only Success content fills the fields. Any other content resets the toolbar to the
        // default State.
        return if (content is TransitScreenModel.ContentState.Success) {
            val header = content.header

            GarviVelComponent.State(
                icon = header.icon,
                gps = header.gps,
                schedule = header.schedule,
                transport = header.transport?.let(formatter::getString),
                route = header.route,
                favorite = state.favorite,
            )
        } else {
            GarviVelComponent.State()
        }
    }

    override fun dismiss() {
        onBack()
    }

    override fun refresh() {
        // Any resulting change to state.favorite reaches observers through the binding set up in
        // init.
        store.accept(TransitScreenModel.ItemAction.Favorite.INSTANCE)
    }
}
