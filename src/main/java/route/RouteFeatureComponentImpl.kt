/*
 * Builds the route screen from seven stores held in the instance keeper and a child stack that
 * starts with route details and can put one stop screen on top. Stop labels from the stop store
 * drive navigation, and every change to the active stack entry while resumed is sent back to the
 * stop store as the selected stop. Resume and pause are forwarded as intents to four of the
 * stores. The overlay and action children share the map-control store with each other.
 */
package route

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.subscribe
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import component.ComponentBase
import favorite.FavoriteStore
import favorite.FavoriteStoreHolder
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.map.control.MapControlStoreHolder
import overlay.OverlayComponent
import app.map.route.MapRouteOverlayComponent
import routeaction.ActionComponent
import routeactionimpl.RouteActionComponent
import routeapi.RouteFeatureComponent
import routedetails.RouteDetailsComponent
import routedetailsimpl.RouteDetailsComponentImpl
import routeline.RouteLineStore
import route.line.RouteLineStoreFactory
import routelist.ListStoreHolder
import routestop.RouteStopComponent
import routestopimpl.RouteStopComponentImpl
import routestops.StopStore
import routestops.StopStoreHolder
import trip.TripRemoteStore
import trip.TripRemoteStoreFactory

internal class RouteFeatureComponentImpl(
    context: ComponentContext,
    private val cardId: Int,
    private val routeId: Int,
    private val toolbar: Boolean,
    private val onBack: () -> Unit,
    private val openMenu: () -> Unit,
    private val openCompile: () -> Unit,
    private val openStop: (Int) -> Unit,
    private val openRoute: (Int) -> Unit,
    private val openCalendar: (Int, Int, Int) -> Unit,
) : ComponentBase(context), RouteFeatureComponent {

    override var state: Boolean? = null
        set(value) {
            // Both null and false send Path(false). Only true sends Path(true). The intent goes
            // out before the field is written.
            favoriteStore.accept(
                FavoriteStore.Intent.Path(
                    value == true
                )
            )
            field = value
        }

    /**
     * getStore reuses an instance already in the instance keeper, so each factory runs only when
     * no kept instance exists.
     */
    private val routeStore = instanceKeeper.getStore {
        RouteRemoteStoreFactory(cardId, routeId, toolbar).createStore()
    }
    private val mscStore = instanceKeeper.getStore {
        MapControlStoreHolder(cardId).createStore()
    }
    private val stateStore = instanceKeeper.getStore {
        ListStoreHolder(cardId, routeId).createStore()
    }
    /**
     * The stop, line and favorite stores receive routeStore, so routeStore must stay declared
     * above them because property initializers run top to bottom.
     */
    private val stopStore = instanceKeeper.getStore {
        StopStoreHolder(cardId, routeStore).createStore()
    }
    private val lineStore = instanceKeeper.getStore {
        RouteLineStoreFactory(cardId, routeId, routeStore).createStore()
    }
    private val favoriteStore = instanceKeeper.getStore {
        FavoriteStoreHolder(cardId, routeId, routeStore).createStore()
    }
    private val mapStore = instanceKeeper.getStore {
        TripRemoteStoreFactory(cardId, routeId).createStore()
    }

    private val stackNavigation = StackNavigation<Config>()

    /**
     * Config.serializer() restores saved stack entries. With handleBackButton, back pops a Stop
     * entry to Details. When only Details is left, the stack does not consume back.
     */
    override val stack: Value<ChildStack<*, RouteFeatureComponent.Child>> = childStack(
        source = stackNavigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Details,
        handleBackButton = true,
        childFactory = ::childFactory,
    )

    /**
     * This block must follow the stores and stack, since initializers and init blocks run in
     * textual order and earlier placement would reach uninitialized properties.
     */
    init {
        lifecycle.doOnResume { appResume() }
        lifecycle.doOnPause { appPause() }

        // Labels are collected only between resume and pause. Each label's stopId goes to
        // pressStop.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            stopStore.labels.map { it.stopId } bindTo ::pressStop
        }

        // For example, after pressStop(5) the active entry is Stop(5), giving SelectStop(5). After
        // popping back to Details, the cast yields null, giving SelectStop(null).
        stack.subscribe(lifecycle, ObserveLifecycleMode.RESUME_PAUSE) {
            stopStore.accept(StopStore.Intent.SelectStop((it.active.configuration as? Config.Stop)?.stopId))
        }
    }

    override val key: String = "route"

    /**
     * The child context keys "overlay" and "action" must stay distinct from each other.
     */
    override val routeOverlay: OverlayComponent =
        MapRouteOverlayComponent(childContext("overlay"), onBack, openMenu, mscStore)

    override val actionComponent: ActionComponent =
        RouteActionComponent(childContext("action"), stateStore, mscStore)

    override fun register(callback: BackCallback) {
        backHandler.register(callback)
    }

    override fun unregister(callback: BackCallback) {
        backHandler.unregister(callback)
    }

    private fun childFactory(
        configuration: Config,
        context: ComponentContext
    ): RouteFeatureComponent.Child = when (configuration) {
        // Details receives the shared stores. Stop receives only ids and callbacks, and pop is its
        // way back.
        Config.Details -> RouteFeatureComponent.Child.Details(createBackChildren(context))
        is Config.Stop -> RouteFeatureComponent.Child.Stop(createRouteChildren(configuration, context))
    }

    private fun createRouteChildren(configuration: Config.Stop, context: ComponentContext): RouteStopComponent {
        return RouteStopComponentImpl(
            context,
            cardId,
            configuration.stopId,
            stackNavigation::pop,
            openMenu,
            openCompile,
            openRoute,
            openCalendar,
        )
    }

    private fun createBackChildren(
        context: ComponentContext
    ): RouteDetailsComponent {
        return RouteDetailsComponentImpl(
            context,
            cardId,
            routeId,
            openStop,
            { first, second -> openCalendar(routeId, first, second) },
            routeStore,
            stateStore,
            favoriteStore,
            mapStore,
        )
    }

    // An open stop screen is replaced, otherwise the stop screen is pushed on top.
    private fun pressStop(stopId: Int) {
        // Starting from [Details], stop 7 gives [Details, Stop(7)]. Stop 9 then gives [Details,
        // Stop(9)], so this path never stacks two stop screens.
        if (stack.value.active.configuration is Config.Stop) {
            stackNavigation.replaceCurrent(Config.Stop(stopId))
        } else {
            stackNavigation.push(Config.Stop(stopId))
        }
    }

    /**
     * The map-control, list and favorite stores get no resume or pause intents. appPause mirrors
     * this same set of four stores.
     */
    private fun appResume() {
        routeStore.accept(RouteRemoteStore.Intent.OnResume)
        stopStore.accept(StopStore.Intent.OnResume)
        lineStore.accept(RouteLineStore.Intent.OnResume)
        mapStore.accept(TripRemoteStore.Intent.OnResume)
    }

    private fun appPause() {
        routeStore.accept(RouteRemoteStore.Intent.OnPause)
        stopStore.accept(StopStore.Intent.OnPause)
        lineStore.accept(RouteLineStore.Intent.OnPause)
        mapStore.accept(TripRemoteStore.Intent.OnPause)
    }

    /**
     * The SerialName strings fix the names written into saved state, so changing them would stop
     * earlier saved stacks from decoding.
     */
    @Serializable
    @SerialName("com.fenlazo.shared.feature.route.main.impl.RouteFeatureComponentImpl.Config")
    private sealed interface Config {
        @Serializable
        @SerialName("com.fenlazo.shared.feature.route.main.impl.RouteFeatureComponentImpl.Config.Details")
        data object Details : Config

        @Serializable
        @SerialName("com.fenlazo.shared.feature.route.main.impl.RouteFeatureComponentImpl.Config.Stop")
        data class Stop(val stopId: Int) : Config
    }
}
