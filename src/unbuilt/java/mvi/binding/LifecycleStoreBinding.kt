/*
 * Exposes a busy flag derived from a TransitScreenModel's state stream, bound to the component
 * lifecycle in RESUME_PAUSE mode. Only success content states reach the flag, so loading or error
 * states leave the last value in place.
 */
package mvi.binding

import app.binding2.bind
import app.component2.ComponentProvider
import app.context.ComponentContext
import app.lifecycle.BindMode
import app.model.TransitScreenModel
import app.model.TransitScreenModel.ContentState
import app.observable.MutableValue
import app.observable.ScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LifecycleStoreBinding(
    private val context: ComponentContext,
    private val store: TransitScreenModel,
) : ComponentContext by context, ComponentProvider {

    /**
     * Starts false, so busy reads false until the first success state arrives.
     */
    private val busyState = MutableValue(false)

    init {
        bind(
            lifecycle,
            BindMode.RESUME_PAUSE
        ) {
            // True while any item of the loaded content has a non-empty depot list
            connect(
                source = store.states
                    .map { state -> state.content }
                    .filterIsInstance<ContentState.SuccessState>()
                    .map { state -> state.items.any { page -> page.depots.isNotEmpty() } }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default),
                sink = { value ->
                    busyState.value = value
                }
            )
        }
    }

    /**
     * Exposes the same busyState object typed as ScreenState.
     */
    override val busy: ScreenState = busyState
}
