/*
 * Mirrors the planner store into a Boolean Value. While the lifecycle is created, every state is
 * mapped through hasDepots and written to visible, which getComponentContext exposes to the view.
 */
package app.legend

import app.component2.ComponentProvider
import app.model.TransitScreenModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

/** The timetable's legend of depot marks: shown while some page of the timetable has depot departures. */
class DefaultLegendComponent(
    context: ComponentContext,
    private val store: TransitScreenModel,
) : ComponentProvider, ComponentContext by context {

    private val visible = MutableValue(false)

    override fun getComponentContext(): Value<Boolean> = visible

    init {
        // CREATE_DESTROY binds on create and unbinds on destroy, so updates keep arriving while
        // the view is stopped.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.states.map(::hasDepots) bindTo { visible.value = it }
        }
    }

    private fun hasDepots(state: TransitScreenModel.State): Boolean {
        // Any content other than Success hides the legend.
        val content = state.content as? TransitScreenModel.ContentState.Success ?: return false
        // Items are read as Pages; a single Page with any depot is enough to show the legend.
        return content.items.any { (it as TransitScreenModel.Page).depots.isNotEmpty() }
    }
}
