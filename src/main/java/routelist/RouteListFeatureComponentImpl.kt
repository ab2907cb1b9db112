/*
 * Drives the route list screen from the city's route list store. While the component is started,
 * each store state maps to a Config, repeats are dropped, and the stack is replaced with it, so
 * there is never a back stack. The route list store and a city alert store live in the instance
 * keeper and so outlive configuration changes. The menu shares the first, and the pages child gets
 * both.
 */
package routelist

import app.action.impl.DefaultActionItem
import app.menu.MenuComponent
import app.route.alert.RouteAlertsStoreFactory
import app.routelist.RouteListStoreFactory
import app.routelist.TransitState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import screen.ScreenComponent
import store.ResultStore

/**
 * The city's route list (CityConfig.RouteList): the search bar above the routes of the city
 * [cityId] on pages by transport type, or the loading or error state (a failed refresh of the
 * city's data with its retry); a pressed route opens it.
 */
class RouteListFeatureComponentImpl(
    context: ComponentContext,
    cityId: Int,
    openMenu: () -> Unit,
    private val openRoute: (Int) -> Unit,
) : ScreenComponent, ComponentContext by context {

    /**
     * getStore keeps the store across configuration changes and disposes it when the instance
     * keeper is destroyed.
     */
    private val store = instanceKeeper.getStore { RouteListStoreFactory(cityId).createStore() }
    private val alertStore = instanceKeeper.getStore { RouteAlertsStoreFactory(cityId).createStore() }

    override val searchMenu = MenuComponent(childContext("menu"), openMenu, store)

    /**
     * Configs are data classes and objects so distinctUntilChanged compares them by value; Pages
     * carries no data, so new page contents never replace the pages child.
     */
    private sealed interface Config {
        data object Empty : Config
        data class Content(val state: TransitState.PageState) : Config
        data object Pages : Config
        data class Failed(val message: String?) : Config
    }

    private val navigation = StackNavigation<Config>()

    /**
     * A null serializer means the stack isn't saved, so a restored component starts again from the
     * loading state.
     */
    override val stack: Value<ChildStack<*, ScreenComponent.Child>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Content(TransitState.PageState.LoadingState.INSTANCE),
        childFactory = ::child,
    )

    init {
        // START_STOP binds only while started, so the stack isn't changed in the background; on
        // restart the store's current state comes through again.
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            store.states.map { configOf(it) }.distinctUntilChanged().bindTo { navigation.replaceAll(it) }
        }
    }

    // With no routes yet, a failed refresh of the city's data shows its error and retry.
    private fun configOf(state: TransitState.RouteState): Config = when (val content = state.content) {
        is TransitState.PageState.SuccessState -> when {
            // With pages present, a failure is ignored. A Success with no pages and remote
            // Failure("timeout") becomes Failed("timeout"); with no pages and no failure it is
            // Empty.
            content.pages.isNotEmpty() -> Config.Pages
            state.remote is ResultStore.Result.Failure -> Config.Failed((state.remote as ResultStore.Result.Failure).message)
            else -> Config.Empty
        }
        else -> Config.Content(content)
    }

    /**
     * The retry in the error state sends UpdateAction to the same store, and its next states move
     * the stack on through configOf.
     */
    private fun child(config: Config, context: ComponentContext): ScreenComponent.Child = when (config) {
        Config.Empty -> ScreenComponent.Child.Empty
        is Config.Content -> ScreenComponent.Child.Content(config.state)
        // The pages child gets its context from the stack, so it is destroyed when a later state
        // replaces Pages.
        Config.Pages -> ScreenComponent.Child.Pages(RouteListComponentImpl(context, openRoute, store, alertStore))
        is Config.Failed -> ScreenComponent.Child.Error(DefaultActionItem(config.message) { store.accept(TransitState.PageAction.UpdateAction.INSTANCE) })
    }
}
