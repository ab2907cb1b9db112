package favoritesimpl

import app.child.Root
import app.dialog6.Dismissible
import app.dialog6.TextDialog
import app.di2.TransitModel
import app.data.FavoritePlace
import app.data.FavoriteWay
import app.geo.MapObjectType
import app.geo.NamedLocation
import app.geo.PlaceKind
import app.listing.GpsItemListView
import app.listing.ItemListView
import app.listing.ItemSource
import app.listing.RouteItemListView
import app.listing.StartFinishItemListView
import app.listing.SummaryItemListView
import app.login3.LoginComponent
import app.mapaction.Action
import app.mapaction.ActionQueue
import app.model.id.FavoriteId
import app.model.id.FavoritePlaceId
import app.model.id.FavoriteRouteId
import app.model.id.FavoriteScheduleId
import app.model.id.FavoriteStopId
import app.model.id.TrackRecord
import app.registry.ConstantRegistry
import app.registry.FieldRegistry
import app.registry.Mappers
import app.feature.place.PlaceFeatureComponentImpl
import childstack.ChildStacks
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.navigate
import app.schedule2.PlaceLabels
import app.schedule2.TitleParser
import app.screens.ScreenComponent
import app.shortcuts.ShortcutGateway
import app.sync2.SyncController
import app.text.StringResolver
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.navigate
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.fenlazo.R
import dev.icerock.moko.resources.ImageResource
import dialog.DialogHost
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.navigation.Navigator

/**
 * The city's favourites (CityConfig.Favorite): a stack of the list screen (search, one page per kind
 * of favourite: places, stops, routes, timetables, trips; the sync prompt and the rename dialog) and,
 * over it, the place screen that adds or changes a place; the edits are the store's ([TransitModel], made by [FavoritesStoreFactory]). It does
 * the job of the first commit's app/di2/FavoriteFeatureComponentImpl (the stack),
 * favorite/FavoriteComponentImpl (the list screen), FavoritePagerComponentImpl (the pages) and the
 * pages of app/orders, which stay in src/unbuilt, with their rules: the page order, the start page,
 * the rows' options and what a tap opens.
 */
class FavoritesComponent(
    context: ComponentContext,
    private val cityId: Int,
    private val startIndex: Int?,
    private val openMenu: () -> Unit,
    private val openLogin: () -> Unit,
    openNearby: () -> Unit,
    openCompile: () -> Unit,
    private val openStop: (Int) -> Unit,
    private val openRoute: (Int) -> Unit,
    private val openCalendar: (Int, Int, Int) -> Unit,
    private val openInterstitial: () -> Unit,
) : Root, ComponentContext by context {

    private val store = instanceKeeper.getStore { FavoritesStoreFactory(cityId, openNearby, openCompile).create() }

    /** The list, and over it the place screen that adds or changes a place of a kind. */
    private sealed interface Config {
        data object List : Config

        data class Insert(val type: PlaceKind) : Config
    }

    private val navigation = StackNavigation<Config>()

    @Suppress("UNCHECKED_CAST")
    private val stack = ChildStacks.create(this, navigation, null, Config.List, null, true,
        { config: Any?, context: Any? -> child(config as Config, context as ComponentContext) }, openInterstitial, 8, null) as Value<ChildStack<Config, Root.Child>>

    override fun getState(): Value<ChildStack<*, Root.Child>> = stack

    private fun child(config: Config, context: ComponentContext): Root.Child = when (config) {
        Config.List -> Root.Child.SecondChild(FavoritesScreen(context, store, startIndex, openMenu, openLogin, ::insert, openStop, openRoute, openCalendar))
        // The saved place shows in the list through its table; then the place screen closes.
        is Config.Insert -> Root.Child.FirstChild(PlaceFeatureComponentImpl(context, cityId, config.type, null, null, ::back, openInterstitial, { _: Any? -> back() }, null))
    }

    // The same kind twice in a row opens one place screen.
    private fun insert(type: PlaceKind) = navigation.navigate { stack -> if (stack.last() != Config.Insert(type)) stack + Config.Insert(type) else stack }

    // Back never closes the list itself.
    private fun back() = navigation.navigate { stack -> if (stack.size > 1) stack.dropLast(1) else stack }
}

/** The list screen: search bar ([getStorage]), pages ([getAnalytics]), sync prompt, rename dialog. */
private class FavoritesScreen(
    context: ComponentContext,
    private val store: TransitModel,
    startIndex: Int?,
    private val openMenu: () -> Unit,
    openLogin: () -> Unit,
    private val onInsert: (PlaceKind) -> Unit,
    openStop: (Int) -> Unit,
    openRoute: (Int) -> Unit,
    openCalendar: (Int, Int, Int) -> Unit,
) : ScreenComponent, ComponentContext by context {

    private val dialogNavigation = SlotNavigation<RenameConfig>()

    private val dialog: Value<ChildSlot<RenameConfig, Dismissible>> = childSlot(
        source = dialogNavigation,
        serializer = null,
        key = "rename",
        handleBackButton = true,
        childFactory = { config, _ -> renameDialog(config) },
    )

    private val sync: SyncController = LoginComponent(childContext("sync"), openLogin)

    private val pager = FavoritesPager(childContext("pager"), startIndex, store, onInsert, openStop, openRoute, openCalendar, ::onOption)

    private val search = object : Navigator {
        override fun open(route: String) = store.accept(TransitModel.Action.Search(route))

        override fun close() = openMenu()
    }

    override fun getClient(): Value<ChildSlot<RenameConfig, Dismissible>> = dialog

    override fun getStorage(): Navigator = search

    override fun getAnalytics(): DialogHost = pager

    override fun getNavigation(): SyncController = sync

    data class RenameConfig(val id: FavoriteId, val name: String)

    // The dialog starts with the favourite's name; setting a name renames it and closes the dialog.
    private fun renameDialog(config: RenameConfig): Dismissible = object : TextDialog {
        override fun getText(): String = config.name

        override fun setText(value: String) {
            store.accept(TransitModel.Action.Rename(config.id, value))
            dismiss()
        }

        override fun dismiss() = dialogNavigation.dismiss()
    }

    // A row's option: a store action, or the rename dialog.
    private fun onOption(action: Action) {
        when (action) {
            is Action.NearBy -> store.accept(TransitModel.Action.Nearby(action.point))
            is Action.CompileA -> store.accept(TransitModel.Action.CompileRange(action.point, null))
            is Action.CompileB -> store.accept(TransitModel.Action.CompileRange(null, action.point))
            is Action.Remove -> store.accept(TransitModel.Action.Remove(action.favoriteId))
            is Action.Rename -> dialogNavigation.activate(RenameConfig(action.favoriteId, action.name))
            is Action.Shortcut -> store.accept(TransitModel.Action.Shortcut(action.favoriteId, action.name))
            is Action.Change -> onInsert(action.type)
            else -> error("No option $action on the favourites screen")
        }
    }
}

/**
 * The pages: places, stops, routes, timetables, trips. Without a start index the routes page is
 * selected; an index past the last selects the last. While a search is typed only the pages with
 * matches stay, and a change of the pages selects the first.
 */
private class FavoritesPager(
    context: ComponentContext,
    startIndex: Int?,
    private val store: TransitModel,
    private val onInsert: (PlaceKind) -> Unit,
    private val openStop: (Int) -> Unit,
    private val openRoute: (Int) -> Unit,
    private val openCalendar: (Int, Int, Int) -> Unit,
    private val onOption: (Action) -> Unit,
) : DialogHost, ComponentContext by context, KoinComponent {
    private val shortcuts: ShortcutGateway by inject()
    private val strings: StringResolver by inject()

    @Serializable
    enum class Page { PLACE, STOP, ROUTE, SCHEDULE, WAY }

    private val navigation = PagesNavigation<Page>()

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::pagesOf).distinctUntilChanged() bindTo { pages ->
                navigation.navigate { current -> if (current.items != pages) Pages(pages, 0) else current }
            }
        }
    }

    private val pages: Value<ChildPages<Page, ItemSource>> = childPages(
        source = navigation,
        serializer = Page.serializer(),
        initialPages = { Pages(Page.entries, (startIndex ?: 2).coerceAtMost(Page.entries.lastIndex)) },
        pageStatus = { index, pages -> if (index in pages.selectedIndex - 1..pages.selectedIndex + 1) ChildNavState.Status.RESUMED else ChildNavState.Status.CREATED },
        childFactory = { page, context -> pageOf(page, context) },
    )

    override fun getState(): Value<ChildPages<Page, ItemSource>> = pages

    override fun setProgress(p: Int) = navigation.select(p)

    private fun pagesOf(state: TransitModel.State): List<Page> {
        val query = state.query
        if (query.isNullOrEmpty()) return Page.entries
        return listOfNotNull(
            Page.PLACE.takeIf { state.placeRows.any { it.name.matches(query) } },
            Page.STOP.takeIf { state.stopRows.any { it.name.matches(query) || it.description.matches(query) } },
            Page.ROUTE.takeIf { state.routeRows.any { it.name.matches(query) || it.transport.matches(query) } },
            Page.SCHEDULE.takeIf { state.scheduleRows.any { it.name.matches(query) || it.route.name.matches(query) } },
            Page.WAY.takeIf { state.wayRows.any { it.name.matches(query) } },
        )
    }

    private fun pageOf(page: Page, context: ComponentContext): ItemSource = when (page) {
        Page.PLACE -> PlacesPage(context)
        Page.STOP -> StopsPage(context)
        Page.ROUTE -> RoutesPage(context)
        Page.SCHEDULE -> SchedulesPage(context)
        Page.WAY -> WaysPage(context)
    }

    // The options of a row, in the first commit's order; the shortcut only where the launcher takes one.
    private fun options(vararg actions: Action?): () -> ActionQueue = {
        ActionQueue(actions.filterNotNull().filter { it !is Action.Shortcut || shortcuts.isSupported }, onOption)
    }

    /** Mirrors the store into a page's rows while the page is resumed. */
    private abstract inner class Page_<S : Any>(context: ComponentContext, initial: S) : ComponentContext by context {
        val rows = MutableValue(initial)

        init {
            bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
                store.states.map { rowsOf(it) } bindTo { rows.value = it }
            }
        }

        abstract fun rowsOf(state: TransitModel.State): S

        fun reorder(type: MapObjectType, orderIds: List<String>, known: List<String>, id: (String) -> FavoriteId) {
            store.accept(TransitModel.Action.Reorder(type, orderIds.filter { it in known }.map(id)))
        }
    }

    /**
     * Home and work first (their label, the place's name under it), then the row that adds a new
     * place, then the other places; a missing home or work shows as a row that adds one. The adding
     * rows show only without a search and open the place screen; a tap on a place plans a route from it.
     */
    private inner class PlacesPage(context: ComponentContext) :
        Page_<ItemListView.ItemListState>(context, ItemListView.ItemListState(true, emptyList())), ItemListView {
        override fun getState() = rows

        override fun getImage(): ImageResource = ConstantRegistry.placesIcon()

        override fun rowsOf(state: TransitModel.State): ItemListView.ItemListState {
            val empty = state.query.isNullOrEmpty()
            val places = state.placeRows.filter { it.name.matches(state.query) }
            val home = places.firstOrNull { PlaceLabels.isHome(it) }
            val work = (places - listOfNotNull(home)).firstOrNull { PlaceLabels.isWork(it) }
            val rows = listOfNotNull(
                home?.let { rowOf(it, PlaceKind.HOME) } ?: if (empty) fallbackOf(PlaceKind.HOME) else null,
                work?.let { rowOf(it, PlaceKind.WORK) } ?: if (empty) fallbackOf(PlaceKind.WORK) else null,
                if (empty) fallbackOf(PlaceKind.DEFAULT) else null,
            ) + (places - listOfNotNull(home, work)).map { rowOf(it, null) }
            return ItemListView.ItemListState(empty, rows)
        }

        // The row that adds a place of [kind]: its id is the kind's name, and it has no options.
        private fun fallbackOf(kind: PlaceKind) = ItemListView.HeaderItem(kind.name, ConstantRegistry.emptyPlaceIcon(),
            strings.getString(Mappers.forPlaceType(kind)), strings.getString(FieldRegistry.emptyPlaceHint()), null)

        private fun rowOf(place: app.data.FavoritePlace, kind: PlaceKind?): ItemListView.HeaderItem {
            val name = PlaceLabels.displayName(place)
            val header = when (kind) {
                PlaceKind.HOME -> strings.getString(FieldRegistry.homeTitle())
                PlaceKind.WORK -> strings.getString(FieldRegistry.workTitle())
                else -> name
            }
            val image = when (kind) {
                PlaceKind.HOME -> ConstantRegistry.homeIcon()
                PlaceKind.WORK -> ConstantRegistry.workIcon()
                else -> null
            }
            val location = NamedLocation(place.location, header)
            val id = FavoritePlaceId.of(place.id)
            // Home and work keep their label: they are changed for another place, not renamed.
            val edit = if (kind == null) Action.Rename(id, name) else Action.Change(kind)
            return ItemListView.HeaderItem(place.id, image, header, if (kind != null) name else null,
                options(Action.NearBy(place.location), Action.CompileA(location), Action.CompileB(location), Action.Shortcut(id, header), edit, Action.Remove(id)))
        }

        override fun selectItem(index: Int) {
            val item = rows.value.items.getOrNull(index) ?: return
            PlaceKind.entries.firstOrNull { it.name == item.itemId }?.let { return onInsert(it) }
            val place = store.state.placeRows.firstOrNull { it.id == item.itemId } ?: return
            store.accept(TransitModel.Action.CompileRange(NamedLocation(place.location, item.header), null))
        }

        override fun setItems(orderIds: List<String>) =
            reorder(MapObjectType.PLACE, orderIds, store.state.placeRows.map { it.id }) { FavoritePlaceId.of(it) }
    }

    /** A stop with its routes by transport; a tap opens the stop. */
    private inner class StopsPage(context: ComponentContext) :
        Page_<SummaryItemListView.SummaryItemListState>(context, SummaryItemListView.SummaryItemListState(true, emptyList())), SummaryItemListView {
        override fun getState() = rows

        override fun getImage(): ImageResource = ConstantRegistry.stopIcon()

        override fun rowsOf(state: TransitModel.State) = SummaryItemListView.SummaryItemListState(
            state.query.isNullOrEmpty(),
            state.stopRows.filter { it.name.matches(state.query) || it.description.matches(state.query) }.map { stop ->
                val id = FavoriteStopId.of(stop.id)
                val location = NamedLocation(stop.location, stop.name)
                SummaryItemListView.SummaryItem(stop.id, stop.name, stop.description,
                    options(Action.CompileA(location), Action.CompileB(location), Action.NearBy(stop.location), Action.Shortcut(id, stop.name), Action.Rename(id, stop.name), Action.Remove(id)))
            },
        )

        override fun selectItem(index: Int) {
            val item = rows.value.items.getOrNull(index) ?: return
            store.state.stopRows.firstOrNull { it.id == item.itemId }?.let { openStop(it.stopId) }
        }

        override fun setItems(orderIds: List<String>) =
            reorder(MapObjectType.STOP, orderIds, store.state.stopRows.map { it.id }) { FavoriteStopId.of(it) }
    }

    /** A route with its number and transport; a tap opens the route. */
    private inner class RoutesPage(context: ComponentContext) :
        Page_<GpsItemListView.GpsItemListState>(context, GpsItemListView.GpsItemListState(true, emptyList())), GpsItemListView {
        override fun getState() = rows

        override fun getImage(): ImageResource = ConstantRegistry.routesIcon()

        override fun rowsOf(state: TransitModel.State) = GpsItemListView.GpsItemListState(
            state.query.isNullOrEmpty(),
            state.routeRows.filter { it.name.matches(state.query) || it.transport.matches(state.query) }.map { route ->
                val id = FavoriteRouteId.of(route.id)
                GpsItemListView.GpsItem(route.id, route.isGps, route.isSchedule, route.icon, route.route, route.transport, route.name,
                    options(Action.Shortcut(id, route.name), Action.Rename(id, route.name), Action.Remove(id)))
            },
        )

        override fun selectItem(index: Int) {
            val item = rows.value.items.getOrNull(index) ?: return
            store.state.routeRows.firstOrNull { it.id == item.itemId }?.let { openRoute(it.routeId) }
        }

        override fun setItems(orderIds: List<String>) =
            reorder(MapObjectType.ROUTE, orderIds, store.state.routeRows.map { it.id }) { FavoriteRouteId.of(it) }
    }

    /** A route's timetable at a stop; a tap opens the timetable. */
    private inner class SchedulesPage(context: ComponentContext) :
        Page_<RouteItemListView.RouteItemListState>(context, RouteItemListView.RouteItemListState(true, emptyList())), RouteItemListView {
        override fun getState() = rows

        override fun getImage(): ImageResource = scheduleIcon

        override fun rowsOf(state: TransitModel.State) = RouteItemListView.RouteItemListState(
            state.query.isNullOrEmpty(),
            state.scheduleRows.filter { it.name.matches(state.query) || it.route.name.matches(state.query) }.map { schedule ->
                val id = FavoriteScheduleId.of(schedule.id)
                RouteItemListView.RouteItem(schedule.id, schedule.isGps, schedule.isSchedule, schedule.route, schedule.icon, schedule.stop, schedule.name,
                    options(Action.Shortcut(id, schedule.name), Action.Rename(id, schedule.name), Action.Remove(id)))
            },
        )

        override fun selectItem(index: Int) {
            val item = rows.value.items.getOrNull(index) ?: return
            store.state.scheduleRows.firstOrNull { it.id == item.itemId }?.let { openCalendar(it.routeId, it.direction, it.stopId) }
        }

        override fun setItems(orderIds: List<String>) =
            reorder(MapObjectType.SCHEDULE, orderIds, store.state.scheduleRows.map { it.id }) { FavoriteScheduleId.of(it) }
    }

    /** A saved trip, from and to; a tap plans it. */
    private inner class WaysPage(context: ComponentContext) :
        Page_<StartFinishItemListView.StartFinishItemListState>(context, StartFinishItemListView.StartFinishItemListState(true, emptyList())), StartFinishItemListView {
        override fun getState() = rows

        override fun getImage(): ImageResource = waysIcon

        override fun rowsOf(state: TransitModel.State) = StartFinishItemListView.StartFinishItemListState(
            state.query.isNullOrEmpty(),
            state.wayRows.filter { it.name.matches(state.query) }.map { way ->
                val id = TrackRecord.of(way.id)
                val ends = TitleParser.splitTitle(way)
                StartFinishItemListView.StartFinishItem(way.id, ends.first, ends.second,
                    options(Action.Shortcut(id, way.name), Action.Rename(id, way.name), Action.Remove(id)))
            },
        )

        override fun selectItem(index: Int) {
            val item = rows.value.items.getOrNull(index) ?: return
            val way = store.state.wayRows.firstOrNull { it.id == item.itemId } ?: return
            store.accept(TransitModel.Action.CompileRange(NamedLocation(way.start, item.start), NamedLocation(way.finish, item.finish)))
        }

        override fun setItems(orderIds: List<String>) =
            reorder(MapObjectType.WAYS, orderIds, store.state.wayRows.map { it.id }) { TrackRecord.of(it) }
    }

    private companion object {
        val scheduleIcon = ImageResource(R.drawable.schedule_icon)
        val waysIcon = ImageResource(R.drawable.ways_icon)

        // A search matches a text that holds it, whatever the case (the first commit's app/favorites/SearchFilterKt).
        fun String?.matches(query: String?) = query.isNullOrEmpty() || this?.contains(query, ignoreCase = true) == true
    }
}

// The state's lists, typed (the Java contract gives them raw).
@Suppress("UNCHECKED_CAST")
private val TransitModel.State.placeRows get() = places as List<FavoritePlace>

@Suppress("UNCHECKED_CAST")
private val TransitModel.State.stopRows get() = stops as List<TransitModel.Stop>

@Suppress("UNCHECKED_CAST")
private val TransitModel.State.routeRows get() = routes as List<TransitModel.Route>

@Suppress("UNCHECKED_CAST")
private val TransitModel.State.scheduleRows get() = schedules as List<TransitModel.Schedule>

@Suppress("UNCHECKED_CAST")
private val TransitModel.State.wayRows get() = ways as List<FavoriteWay>
