/*
 * Owns the city's navigation: a saved stack of CityConfig screens, a dialog slot, and the menu
 * drawer, whose item events reach openScreen. child builds each screen's feature component and
 * gives it callbacks that bring other configs to the front, so features move only through this
 * stack; callbacks typed Any? cast their ids to Int, and most features also get
 * getDrawer().reset(). A config that child does not know throws IllegalStateException. On creation
 * it opens the city's Koin scope by city id. The card screen is Kyiv's own only when cityKey is
 * "kyiv"; a null key gets the other operator's card.
 */
package city

import alert.RemoteSyncRepository
import alert.impl.AlertFeatureComponentImpl
import app.data.City
import app.data.city.CityModule
import app.login.LoginComponentImpl
import app.registry.ConstantRegistry
import app.settings3.SettingsComponentImpl
import app.transit.kyiv2.TransitKyivFeatureComponentImpl
import app.stop.StopComponent
import app.dialog.DialogComponent
import app.load.CompileFeatureComponentImpl
import app.map.api.MapDelegate
import app.ui.component.ImageComponent
import app.ui.component.ImageComponent.Child
import calendar.CalendarFeatureComponentImpl
import city.menu.MenuEvent
import city.menu.MenuScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import app.di2.FavoriteFeatureComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import navigation.CityConfig
import org.koin.core.context.GlobalContext
import nearby.NearByFeatureComponentImpl
import othercardimpl.TransitOtherFeature
import offline.OfflineMapFeatureComponentImpl
import route.RouteFeatureComponentImpl
import routelist.RouteListFeatureComponentImpl

/**
 * The city screen: a stack of the city's feature screens keyed by [CityConfig], with the side
 * menu (login, nearby, route planner, routes, alerts, favourites, offline map, transport card,
 * settings) that opens them, and a dialog slot.
 *
 * [stack] is the stack the splash restored (a deep link or a shortcut); without one the city
 * opens on its nearby map.
 */
class CityComponentImpl(
    context: ComponentContext,
    private val cityId: Int,
    private val city: City?,
    stack: List<CityConfig>?,
    private val onExit: () -> Unit,
    private val openCity: (City) -> Unit,
    private val openChoose: () -> Unit,
    private val openOnBoarding: () -> Unit,
    private val notifyRouter: () -> Unit,
) : ImageComponent, ComponentContext by context {

    /**
     * The only way screens are added or removed: the menu and every feature callback built in
     * child push through it.
     */
    private val navigation = StackNavigation<CityConfig>()

    /**
     * The serializer lets the stack be saved and restored. A null or empty stack from the splash
     * falls back to the single nearby screen, and handleBackButton lets system back pop screens.
     */
    private val childStack: Value<ChildStack<CityConfig, Child>> = childStack(
        source = navigation,
        serializer = configSerializer(),
        initialStack = { stack?.takeIf { it.isNotEmpty() } ?: listOf(CityConfig.NearBy.INSTANCE) },
        handleBackButton = true,
        childFactory = ::child,
    )

    private val dialogNavigation = SlotNavigation<DialogConfig>()

    /**
     * Its key differs from the stack's default one, since two navigation children of one context
     * need distinct keys; with no serializer, an open dialog is not saved.
     */
    private val dialogSlot: Value<ChildSlot<DialogConfig, DialogComponent>> = childSlot(
        source = dialogNavigation,
        serializer = null,
        key = "dialog",
        childFactory = ::dialog,
    )

    /**
     * Unchecked cast of the generated companion serializer to the stack's config type, which the
     * stack needs in order to save configs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun configSerializer() = CityConfig.Companion.serializer() as KSerializer<CityConfig>

    override fun getStack(): Value<ChildStack<CityConfig, Child>> = childStack

    /**
     * Built on its own child context, and its menu selections call openScreen.
     */
    private val drawer: MapDelegate = MenuScreen(childContext("menu"), cityId, onExit, openChoose, ::openScreen)

    override fun getDrawer(): MapDelegate = drawer

    override fun getDialog(): Value<ChildSlot<DialogConfig, DialogComponent>> = dialogSlot

    // The city's data and alerts sync when it opens, as a push syncs them (app/content/ContentStoreFactory).
    init {
        // SupervisorJob keeps one failed launch from cancelling the other, and cancelling on
        // destroy stops both.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        lifecycle.doOnDestroy { scope.cancel() }
        // Uses the same scope id and qualifier as cityKey, so both see one city scope, which is
        // created here if it is absent.
        val city = GlobalContext.get().getOrCreateScope(cityId.toString(), CityModule.getCityQualifier())
        // Unchanged city data ends the load with a Cancellation: nothing to do then.
        scope.launch { runCatching { city.get<ForecastRepository>().getForecast() } }
        scope.launch { city.get<RemoteSyncRepository>().refresh() }
    }

    // A menu item brings its feature's screen to the front of the city stack, made anew when it was under another
    // screen, so that it shows current data.
    private fun openScreen(event: MenuEvent) {
        // Each menu event maps to one fixed config, so data-class equality finds an existing copy
        // of that screen in the stack.
        val config = configOf(event)
        // The config is removed only when it is not the active one, so the stack can never become
        // empty. Example: with the stack [NearBy, Route(5)] and nearby picked, NearBy is dropped
        // to leave [Route(5)], then pushed anew to give [Route(5), NearBy]; when the picked screen
        // is already active, the removal is skipped.
        if (childStack.value.active.configuration != config) navigation.navigate { stack -> stack - config }
        navigation.bringToFront(config)
    }

    /**
     * Menu screens that take arguments get fixed ones: login with false and favourites with no
     * index.
     */
    private fun configOf(event: MenuEvent): CityConfig = when (event) {
        MenuEvent.LOGIN -> CityConfig.Login(false)
        MenuEvent.NEARBY -> CityConfig.NearBy.INSTANCE
        MenuEvent.COMPILE -> CityConfig.Compile.INSTANCE
        MenuEvent.ROUTE_LIST -> CityConfig.RouteList.INSTANCE
        MenuEvent.ALERT_LIST -> CityConfig.Alert.INSTANCE
        MenuEvent.FAVORITE_LIST -> CityConfig.Favorite(null)
        MenuEvent.OFFLINE_MAP -> CityConfig.Offline.INSTANCE
        MenuEvent.TRANSIT_CARD -> CityConfig.Transit.INSTANCE
        MenuEvent.SETTINGS -> CityConfig.Settings.INSTANCE
    }

    /**
     * One branch per feature of the city. A feature whose component is not in the build yet has
     * its place here and joins with its issue.
     */
    private fun child(config: CityConfig, context: ComponentContext): Child = when (config) {
        is CityConfig.Alert -> Child.FrameChild(AlertFeatureComponentImpl(context, cityId) { getDrawer().reset() })
        is CityConfig.Calendar -> Child.ColumnChild(CalendarFeatureComponentImpl(context, cityId, config.routeId, config.direction, config.stopId, navigation::pop) { navigation.bringToFront(CityConfig.Stop(config.stopId)) })
        is CityConfig.Compile -> Child.ChildViewChild(CompileFeatureComponentImpl(context, cityId, navigation::pop, { getDrawer().reset() }, notifyRouter, { stopId: Any? -> navigation.bringToFront(CityConfig.Stop(stopId as Int)) }, { routeId: Any? -> navigation.bringToFront(CityConfig.Route(routeId as Int)) }))
        is CityConfig.Favorite -> Child.WindowChild(FavoriteFeatureComponentImpl(context, cityId, config.index, { getDrawer().reset() }, { navigation.bringToFront(CityConfig.Login(false)) }, { navigation.bringToFront(CityConfig.NearBy.INSTANCE) }, { navigation.bringToFront(CityConfig.Compile.INSTANCE) }, notifyRouter, { stopId: Any? -> navigation.bringToFront(CityConfig.Stop(stopId as Int)) }, { routeId: Any? -> navigation.bringToFront(CityConfig.Route(routeId as Int)) }, { routeId: Any?, direction: Any?, stopId: Any? -> navigation.bringToFront(CityConfig.Calendar(routeId as Int, direction as Int, stopId as Int)) }))
        is CityConfig.Login -> Child.PagerChild(LoginComponentImpl(context, navigation::pop, ConstantRegistry.backIcon()))
        is CityConfig.NearBy -> Child.ChildStackChild(NearByFeatureComponentImpl(context, cityId, { getDrawer().reset() }, { navigation.bringToFront(CityConfig.Compile.INSTANCE) }, notifyRouter, { routeId: Any?, _: Any? -> navigation.bringToFront(CityConfig.Route(routeId as Int)) }, { routeId: Any?, direction: Any?, stopId: Any? -> navigation.bringToFront(CityConfig.Calendar(routeId as Int, direction as Int, stopId as Int)) }))
        is CityConfig.Offline -> Child.ComponentChild(OfflineMapFeatureComponentImpl(context, cityId) { getDrawer().reset() })
        is CityConfig.Route -> Child.SheetChild(RouteFeatureComponentImpl(context, cityId, config.routeId, false, navigation::pop, { getDrawer().reset() }, { navigation.bringToFront(CityConfig.Compile.INSTANCE) }, { stopId -> navigation.bringToFront(CityConfig.Stop(stopId)) }, { routeId -> navigation.bringToFront(CityConfig.Route(routeId)) }, { routeId, direction, stopId -> navigation.bringToFront(CityConfig.Calendar(routeId, direction, stopId)) }))
        is CityConfig.RouteList -> Child.ScreenChild(RouteListFeatureComponentImpl(context, cityId, { getDrawer().reset() }) { navigation.bringToFront(CityConfig.Route(it)) })
        is CityConfig.Settings -> Child.InflatedChild(SettingsComponentImpl(context, cityId, navigation::pop, openChoose, openOnBoarding))
        is CityConfig.Stop -> Child.PanelChild(StopComponent(context, cityId, config.stopId, navigation::pop, { getDrawer().reset() }, { navigation.bringToFront(CityConfig.Compile.INSTANCE) }, { routeId: Any? -> navigation.bringToFront(CityConfig.Route(routeId as Int)) }, { routeId: Any?, direction: Any?, stopId: Any? -> navigation.bringToFront(CityConfig.Calendar(routeId as Int, direction as Int, stopId as Int)) }, null))
        // Kyiv's card is Kyiv's own (app/travelcard/TravelCardRepository sends city=kyiv); any other city has its operator's card.
        is CityConfig.Transit -> if (cityKey() == "kyiv") Child.StackComponentChild(TransitKyivFeatureComponentImpl(context) { getDrawer().reset() }) else Child.DestinationChild(TransitOtherFeature(context, cityId) { getDrawer().reset() })
        else -> error("Unknown city screen $config")
    }

    // The city object comes only with a city just picked; a city opened at the start or restored has its row in its scope.
    private fun cityKey(): String? = (city ?: GlobalContext.get().getOrCreateScope(cityId.toString(), CityModule.getCityQualifier())
        .get<CityDataSource>().city.value)?.key

    /** The dialogs the city's features open over it; each feature adds its own. */
    sealed interface DialogConfig

    private fun dialog(config: DialogConfig, context: ComponentContext): DialogComponent =
        error("Unknown city dialog $config")
}
