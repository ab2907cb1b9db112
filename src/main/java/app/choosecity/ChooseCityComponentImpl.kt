/*
 * Wires one city store to the screen's Decompose children: a search component that shares the
 * store, and a stack whose single entry is rebuilt from the store's state. While the component
 * exists, each distinct config derived from the state replaces the whole stack, and an OpenCity
 * label calls openCity. An error shows a row whose action sends Update to the store.
 */
package app.choosecity

import app.action.ActionItem
import app.choosecity.CityListContract.Effect
import app.choosecity.CityListContract.Intent2
import app.choosecity.CityListContract.LoadResult
import app.choosecity.CityListContract.ViewState
import app.choosecity.ui.ChooseCityComponent
import app.data.City
import app.nav.QueryInput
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
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import root.RootComponent
import root.RootComponent.ChildState
import store.ResultStore

/**
 * The choose-city screen: a search bar (the slot) over a stack that shows loading, an error with
 * a retry, or the list of countries and cities. A chosen city goes to openCity.
 */
class ChooseCityComponentImpl(
    context: ComponentContext,
    cityId: Int?,
    onBack: () -> Unit,
    private val openCity: (City) -> Unit,
) : RootComponent, ComponentContext by context {

    /**
     * getStore keeps the store in instanceKeeper, so the same store survives configuration changes
     * and is reused when the component is recreated.
     */
    private val store = instanceKeeper.getStore { ChooseCityStoreFactory(cityId).create() }

    /**
     * The search child gets its own child context named "search" and the same store as the list.
     */
    private val search = app.city.choose.ChooseCityComponent(childContext("search"), cityId, onBack, store)

    private val navigation = StackNavigation<Config>()

    /**
     * A null serializer means the stack is not saved; it starts at Loading until the store binding
     * sets the real screen, and back presses are left to the caller.
     */
    private val stack: Value<ChildStack<Config, ChildState>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Loading,
        handleBackButton = false,
        childFactory = ::child,
    )

    init {
        // CREATE_DESTROY keeps both bindings live from create to destroy, so the stack follows the
        // store even while the screen is stopped.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // distinctUntilChanged stops replaceAll from rebuilding the child and its component on
            // states that map to the same config, for example every list state change while the
            // config stays List.
            store.states.map { it.toConfig() }.distinctUntilChanged() bindTo { config ->
                navigation.replaceAll(config)
            }
            store.labels bindTo { effect ->
                if (effect is Effect.OpenCity) openCity(effect.city)
            }
        }
    }

    override fun getRouter(): Value<ChildStack<Config, ChildState>> = stack

    override fun getSlot(): QueryInput = search

    // With no countries yet, a failed sync of the server's countries shows its error and retry.
    private fun ViewState.toConfig(): Config = when (val content = content) {
        is LoadResult.Success -> (remote as? ResultStore.Result.Failure)
            ?.takeIf { content.countries.isEmpty() }
            ?.let { Config.Error(it.message) } ?: Config.List
        is LoadResult.Failure -> Config.Error(content.message)
        else -> Config.Loading
    }

    /**
     * Loading shows the shared loading child, an error shows a RetryItem row, and List builds a
     * new ChooseCityComponent on the stack's child context with the shared store.
     */
    private fun child(config: Config, context: ComponentContext): ChildState = when (config) {
        Config.Loading -> ChildState.ChildLoading.INSTANCE
        is Config.Error -> ChildState.ChildContent(RetryItem(config.message))
        Config.List -> ChildState.ChildDialog(ChooseCityComponent(context, store))
    }

    // The error row: its title is the failure message, and running it loads the list again.
    private inner class RetryItem(private val message: String?) : ActionItem {
        /**
         * A null message shows an empty title.
         */
        override fun getTitle(): String = message.orEmpty()

        override fun run() {
            // Update goes to the store, and the stack then follows whatever state the store
            // reaches, for example back to List after a successful load.
            store.accept(Intent2.Update.INSTANCE)
        }
    }

    /**
     * Configs compare by value, which is what distinctUntilChanged relies on: Error("a") equals
     * Error("a") but not Error("b").
     */
    sealed interface Config {
        data object Loading : Config
        data class Error(val message: String?) : Config
        data object List : Config
    }
}
