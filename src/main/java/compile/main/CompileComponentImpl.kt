/*
 * Turns the search state of a shared store into a one-screen child stack and creates the child
 * components each screen needs. Store states are mapped to a Config on Dispatchers.Default,
 * repeated configs are dropped, and each new config replaces the whole navigation stack. That
 * binding runs only between resume and pause, and the same callbacks forward lifecycle events to
 * the stop, menu and settings stores. The overlay and control components share one map control
 * store. A pending result can be stored and later read back once.
 */
package compile.main

import app.lifecycle.ComponentBase
import app.registry.FieldRegistry as Strings
import app.strings.StringProvider
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import app.load.RoutePlanner as CompileStore
import compile.api.CompileComponent
import compile.details.api.DetailsComponent
import compile.details.impl.DetailsComponentImpl
import compile.error.api.ErrorComponent
import compile.error.impl.ErrorComponentImpl
import compile.list.api.ListComponent
import compile.list.impl.ListComponentImpl
import compile.menu.MenuControlStore
import compile.menu.MenuControlStoreFactory
import compile.overlay.api.OverlayComponent
import compile.overlay.impl.OverlayComponentImpl
import compile.settings.SettingsControlStore
import compile.settings.SettingsControlStoreFactory
import compile.stop.StopControlStore
import compile.stop.StopControlStoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import mapcontrol.api.MapControlComponent
import app.map.control.MapControlComponentImpl
import mapcontrol.impl.MapControlStore
import mapcontrol.impl.MapControlStoreFactory
import org.koin.core.component.inject
import compile.map.ScreenEvents
import lifecycleevents.LifecycleEvent
import state.ScreenState

@OptIn(ExperimentalCoroutinesApi::class)
public class CompileComponentImpl(
    context: ComponentContext,
    private val index: Int,
    private val onBack: () -> Unit,
    private val openMenu: () -> Unit,
    private val openSettings: () -> Unit,
    private val openStop: (index: Int) -> Unit,
    private val openSearch: (Boolean) -> Unit,
    private val store: CompileStore
) : ComponentBase(context), CompileComponent {
    // Value kept until it is read once by consumePendingResult
    private var pending: Boolean? = null
    /**
     * Injected through Koin and used only to build the empty-list error message in selectedConfig.
     */
    private val strings: StringProvider by inject()
    /**
     * getStore keeps each store in the instance keeper, so its factory lambda runs only when no
     * kept store exists yet.
     */
    private val stopControl: StopControlStore =
        instanceKeeper.getStore { StopControlStoreFactory(index, store).createStore() }
    private val menuControl: MenuControlStore =
        instanceKeeper.getStore { MenuControlStoreFactory(store).createLineStore() }
    private val settingsControl: SettingsControlStore =
        instanceKeeper.getStore { SettingsControlStoreFactory(index, store).createPresenter() }
    private val mapControl: MapControlStore =
        instanceKeeper.getStore { MapControlStoreFactory(index).createStore() }
    /**
     * Fed only by the binding in init, through replaceAll.
     */
    private val navigation = StackNavigation<Config>()

    init {
        lifecycle.doOnResume { sendResumeEvents() }
        lifecycle.doOnPause { sendPauseEvents() }

        // With RESUME_PAUSE the collection stops on pause and starts again on resume, so
        // navigation is not updated while the component is paused.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // mapLatest drops a toConfig call still running when a newer state arrives.
            // distinctUntilChanged compares Config values by equality, so Details("a") followed by
            // Details("a") navigates once, and a later Details("b") calls replaceAll again.
            store.states.mapLatest(::toConfig).distinctUntilChanged().flowOn(Dispatchers.Default) bindTo { config ->
                navigation.replaceAll(config)
            }
        }
    }

    public override val key: String = "compile"

    /**
     * Gets the same mapControl store as controlComponent, so both work on one map state. Child
     * context keys must differ, which is why these are "overlay" and "control".
     */
    public override val overlayComponent: OverlayComponent = OverlayComponentImpl(
        childContext("overlay"),
        onBack,
        openMenu,
        openSettings,
        openSearch,
        store,
        mapControl
    )

    public override val controlComponent: MapControlComponent =
        MapControlComponentImpl(childContext("control"), mapControl)

    /**
     * With serializer null the stack configurations are not saved. With handleBackButton false the
     * stack leaves back presses to other handlers. The first screen is Empty until the binding
     * delivers a config.
     */
    public override val childStack: Value<ChildStack<*, ScreenState.State>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Empty,
        handleBackButton = false,
        childFactory = ::childFactory
    )

    /**
     * Reads the value and clears it, so a second call returns null until setPendingResult runs
     * again.
     */
    public override fun consumePendingResult(): Boolean? {
        val result = pending
        pending = null
        return result
    }

    /**
     * Overwrites any value not yet consumed.
     */
    public override fun setPendingResult(result: Boolean?) {
        pending = result
    }

    /**
     * A missing search result gives Empty and Progress gives Loading. An Error keeps its message,
     * and a Success is resolved by selectedConfig.
     */
    private fun toConfig(state: CompileStore.State): Config {
        return when (val result = state.search) {
            null -> Config.Empty
            CompileStore.Result.Progress -> Config.Loading
            is CompileStore.Result.Error -> Config.Error(result.message)
            is CompileStore.Result.Success -> selectedConfig(result)
        }
    }

    /**
     * Empty and Loading reuse shared instances and ignore the context. An Error config is wrapped
     * in MapState, and its component is built without the child context.
     */
    private fun childFactory(
        config: Config,
        context: ComponentContext
    ): ScreenState.State = when (config) {
        Config.Empty -> ScreenState.State.NoneState.instance
        Config.Loading -> ScreenState.State.LoadingState.instance
        Config.List -> ScreenState.State.ListState(createList(context))
        is Config.Error -> ScreenState.State.MapState(createError(config))
        is Config.Details -> ScreenState.State.ComponentState(createDetails(config, context))
    }

    private fun sendPauseEvents() {
        stopControl.accept(ScreenEvents.Event.PauseEvent.INSTANCE)
        menuControl.accept(LifecycleEvent.Event.OnPause)
        settingsControl.accept(LifecycleEvent.Event.OnPause)
    }

    private fun sendResumeEvents() {
        stopControl.accept(ScreenEvents.Event.ResumeEvent.INSTANCE)
        menuControl.accept(LifecycleEvent.Event.OnResume)
        settingsControl.accept(LifecycleEvent.Event.OnResume)
    }

    private fun createList(context: ComponentContext): ListComponent {
        return ListComponentImpl(context, store, index)
    }

    /**
     * The retry callback sends Research to the shared store. Any resulting state change returns
     * here through the binding in init.
     */
    private fun createError(config: Config.Error): ErrorComponent {
        return ErrorComponentImpl(config.message) {
            store.accept(CompileStore.Action.Research)
        }
    }

    private fun createDetails(
        config: Config.Details,
        context: ComponentContext
    ): DetailsComponent {
        // openStop is passed through, so the details screen can open a stop for this index.
        return DetailsComponentImpl(context, index, config.id, openStop, store)
    }

    /**
     * An empty item list becomes an Error with a localized message. Otherwise the first item
     * marked SELECT wins. For example, if items b and c are both SELECT, the result is
     * Details(b.id). With no selected item the result is List.
     */
    private fun selectedConfig(state: CompileStore.Result.Success): Config {
        if (state.items.isEmpty()) {
            return Config.Error(strings.getString(Strings.emptyListMessage))
        }
        return when (val details = state.items.firstOrNull { it.select == CompileStore.SelectMode.SELECT }) {
            null -> Config.List
            else -> Config.Details(id = details.id)
        }
    }

    /**
     * Data classes and data objects give value equality, which distinctUntilChanged in init
     * depends on.
     */
    private sealed interface Config {

        data class Details(val id: String) : Config

        data object Empty : Config

        data class Error(val message: String?) : Config

        data object List : Config

        data object Loading : Config
    }
}
