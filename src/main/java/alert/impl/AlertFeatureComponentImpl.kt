/*
 * Hosts the alert screen as a child stack driven by the alert store. The store is kept in the
 * instance keeper, so it survives recreation of this component. While resumed, each store state is
 * mapped to a Config that replaces the whole stack. The child factory turns that Config into a
 * Screen.Status and builds a content component sharing the same store only for Success.
 */
package alert.impl

import ui.screen.Screen
import app.timetable2.TimetableView
import app.component.ComponentBase
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.mapLatest

internal class AlertFeatureComponentImpl(
    componentContext: ComponentContext,
    index: Int,
    private val openMenu: () -> Unit,
) : ComponentBase(componentContext), Screen {
    private sealed interface Config {
        data object Empty : Config
        data object Loading : Config
        data object Success : Config
    }

    /**
     * index is used only when the store is first created, and a retained store keeps the index it
     * was built with.
     */
    private val component = instanceKeeper.getStore {
        AlertStoreFactory(index).createStore()
    }

    /**
     * Only replaceAll is called on it, so the stack holds a single config at a time.
     */
    private val stateHolder = StackNavigation<Config>()
    private val type = "alert"

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Replace the whole child stack with the config derived from the store state
            component.states.mapLatest(::toConfig).bindTo { config ->
                stateHolder.replaceAll(config)
            }
        }
    }

    /**
     * Declared after init, but the binding only emits once resumed, when the stack already exists;
     * with no serializer it starts at Loading each time.
     */
    private val state: Value<ChildStack<*, Screen.Status>> = childStack(
        source = stateHolder,
        serializer = null,
        initialConfiguration = Config.Loading,
        childFactory = ::childFactory
    )

    override fun getState(): Value<ChildStack<*, Screen.Status>> = state

    /**
     * A Loaded state with no items counts as Empty, so Success always has at least one item to
     * render.
     */
    private fun toConfig(state: AlertStore.State) = when (state) {
        AlertStore.State.Loading -> Config.Loading
        is AlertStore.State.Empty -> Config.Empty
        is AlertStore.State.Loaded -> if (state.items.isEmpty()) {
            Config.Empty
        } else {
            Config.Success
        }
    }

    private fun createContent(
        componentContext: ComponentContext
    ): TimetableView = AlertContentComponent(componentContext, component)

    private fun childFactory(
        config: Config,
        componentContext: ComponentContext
    ): Screen.Status = when (config) {
        // Empty and Loading reuse shared instances; only Success creates a component bound to the
        // child's context.
        Config.Empty -> Screen.Status.Empty.instance
        Config.Loading -> Screen.Status.Loading.instance
        Config.Success -> Screen.Status.Loaded(
            createContent(componentContext)
        )
    }

    override fun dismiss() {
        // Dismissing sends nothing to the store and only hands control back through the callback.
        openMenu()
    }

    fun pageName() = type
}
