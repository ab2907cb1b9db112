/*
 * Turns each search state from the store into a flat list of home-screen items and publishes it
 * through a Decompose value, while taps on those items come back as actions that go either to
 * navigation callbacks or back to the store. Data flows from store.states through toState, which
 * calls each section builder in a fixed order, into mutableState, which the screen reads as state.
 * An empty query shows the current location, the favourite shortcuts, the choose-point entry and
 * the recent section; a non-empty query shows matching routes and stops instead. Remote geocoder
 * results are added whatever the query is.
 */
package search.ui

import app.component.ComponentBase
import app.geo.NamedLocation
import app.geo.PlaceKind
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import com.fenlazo.shared.remote.core.server.GeocodeRemote.Response.Companion.looksLikeAddress
import com.fenlazo.shared.remote.core.server.GeocodeRemote.Response.Companion.place
import app.launcher.HomeScreen
import app.registry.ConstantRegistry
import app.registry.FieldRegistry
import app.registry.Labels
import app.schedule2.PlaceLabels
import app.schedule2.StopPairParser
import app.search2.SearchContract
import app.strings.StringProvider
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import org.koin.core.component.get

class SearchPresenter(
    context: ComponentContext,
    private val onBack: () -> Unit,
    private val onChoose: () -> Unit,
    private val onCreate: (PlaceKind, String?, String?) -> Unit,
    private val openRoute: (Int) -> Unit,
    private val onRecent: (NamedLocation, NamedLocation) -> Unit,
    private val onSuccess: (NamedLocation) -> Unit,
    private val store: SearchContract
) : ComponentBase(context), HomeScreen {
    /**
     * Holds the last rendered list; only the binder in init writes it, and the screen reads it
     * through state.
     */
    private val mutableState = MutableValue(HomeScreen.HomeState())

    /**
     * Lazy, so the Koin lookup runs on the first state mapping rather than at construction.
     */
    private val strings by lazy { get<StringProvider>() }

    init {
        // With RESUME_PAUSE, store states are mapped only while the component is resumed; while
        // paused the screen keeps the last list it got.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Each emission replaces the whole HomeState with a freshly built list.
            store.states.map(::toState) bindTo { items -> mutableState.value = HomeScreen.HomeState(items) }
        }
    }

    val screenName: String = "search"

    override val state: Value<HomeScreen.HomeState> = mutableState

    /**
     * The choose-point entry appears only while the query is empty.
     */
    private fun buildChooseSection(searchState: SearchContract.State): HomeScreen.ListItem? {
        return if (searchState.query.isNotEmpty()) null
        else HomeScreen.ListItem.ChooseItem(SearchAction.ChoosePointAction)
    }

    /**
     * Returns null when the user has typed something or when the state has no user location; the
     * label is the place's toString.
     */
    private fun buildCurrentLocationItem(searchState: SearchContract.State): HomeScreen.ListItem? {
        return if (searchState.query.isNotEmpty()) null
        else {
            searchState.user?.let { place ->
                HomeScreen.ListItem.UserItem(place.toString(), SearchAction.SetLocationAction(place))
            }
        }
    }

    /**
     * Uses the first favourite that PlaceLabels.isHome accepts. With no home set, a tap starts
     * creating a HOME place and a hint is shown. Otherwise a tap selects the saved location under
     * the localized home title, not under the favourite's own name.
     */
    private fun buildHomeItem(searchState: SearchContract.State): HomeScreen.FavoriteItem {
        val home = searchState.favorites.firstOrNull(PlaceLabels::isHome)
        val icon = ConstantRegistry.homeLogo()
        val title = strings.getString(FieldRegistry.homeKey())
        val description = if (home == null) strings.getString(FieldRegistry.setHintKey()) else null
        val stateColor = if (home == null) Labels.defaultColor() else Labels.favoriteColor()
        val onClick = if (home == null) SearchAction.CreateAction(PlaceKind.HOME)
        else SearchAction.SetLocationAction(NamedLocation(home.location, strings.getString(FieldRegistry.homeKey())))
        // A long press always opens creation for HOME, passing the existing id so it is edited, or
        // null when none exists.
        val onLongPress = SearchAction.CreateAction(PlaceKind.HOME, home?.id, null)
        return HomeScreen.FavoriteItem(
            uniqueId = "home",
            onPress = onClick,
            onLongPress = onLongPress,
            logo = icon,
            header = title,
            description = description,
            color = stateColor
        )
    }

    /**
     * Lists every favourite that is neither home nor work, in store order, with a long press that
     * passes its id and display name for editing.
     */
    private fun buildLocationItems(searchState: SearchContract.State): List<HomeScreen.FavoriteItem> {
        return searchState.favorites
            .filter { !PlaceLabels.isWork(it) && !PlaceLabels.isHome(it) }
            .map { item ->
                val title = PlaceLabels.displayName(item)
                val stateColor = Labels.defaultColor()
                val onClick = SearchAction.SetLocationAction(NamedLocation(item.location, item.name))
                val onLongPress = SearchAction.CreateAction(PlaceKind.DEFAULT, item.id, title)
                HomeScreen.FavoriteItem(
                    uniqueId = item.id,
                    onPress = onClick,
                    onLongPress = onLongPress,
                    logo = null,
                    header = title,
                    description = null,
                    color = stateColor
                )
            }
    }

    /**
     * With a non-empty query or no recent entries the section is left out. When isRecent is false
     * only the header is shown; when it is true the header is followed by every recent entry.
     */
    private fun buildRecentSection(searchState: SearchContract.State): List<HomeScreen.ListItem> {
        return when {
            searchState.query.isNotEmpty() -> emptyList()
            searchState.recentItems.isEmpty() -> emptyList()
            else -> {
                val icon = if (searchState.isRecent) ConstantRegistry.clockIcon()
                else ConstantRegistry.searchIcon()
                val section = HomeScreen.ListItem.RecentSection(
                    icon,
                    SearchAction.RecentSectionAction, SearchAction.RecentClearAction
                )
                if (!searchState.isRecent) listOf(section)
                else searchState.recentItems
                    // newest searches first
                    .sortedWith { left, right -> compareValues(right.searchTime, left.searchTime) }
                    .map { recentItem ->
                        val pair = StopPairParser.parseStopPair(recentItem)
                        // The casts need the parser to return NamedLocation values; any other type
                        // throws ClassCastException while building the list.
                        val from = pair.first as NamedLocation
                        val to = pair.second as NamedLocation
                        // The id comes from the raw start and finish, so two entries for the same
                        // pair share an id.
                        val id = "recent-${recentItem.start}-${recentItem.finish}"
                        HomeScreen.ListItem.RecentItem(
                            uniqueId = id,
                            action = SearchAction.RecentAction(from, to),
                            start = from.toString(),
                            finish = to.toString()
                        )
                    }
                    .let { listOf<HomeScreen.ListItem>(section) + it }
            }
        }
    }

    /**
     * Unlike the other sections, this one is not gated on the query and shows whatever remote
     * results the state holds.
     */
    private fun buildRemoteItems(searchState: SearchContract.State): List<HomeScreen.ListItem.RemoteItem> {
        return searchState.remote
            .map { remoteItem ->
                val id = "remote-${remoteItem.lat}-${remoteItem.city}"
                // addNumber is set for results that do not look like an address.
                val amenity = !remoteItem.looksLikeAddress
                HomeScreen.ListItem.RemoteItem(
                    uniqueId = id,
                    address = remoteItem.address,
                    city = remoteItem.city,
                    addNumber = amenity,
                    distance = null,
                    action = SearchAction.SetLocationAction(remoteItem.place)
                )
            }
    }

    /**
     * Stops are matched only once the query has more than three characters. For example "abc"
     * gives nothing, while "abcd" keeps every stop whose name contains it, ignoring case.
     */
    private fun buildRouteItems(searchState: SearchContract.State): List<HomeScreen.ListItem.StopItem> {
        return when {
            searchState.query.isEmpty() -> emptyList()
            searchState.query.length <= 3 -> emptyList()
            else -> searchState.stops
                .filter { stop -> stop.name.contains(searchState.query, true) }
                .map(::toRouteItem)
        }
    }

    /**
     * The argument order is the on-screen order. listOfNotNull drops the single items that
     * returned null, and the spread lists add their elements in place.
     */
    private fun toState(searchState: SearchContract.State): List<HomeScreen.ListItem> {
        return listOfNotNull(
            buildCurrentLocationItem(searchState),
            buildShortcutsSection(searchState),
            buildChooseSection(searchState),
            *searchRecentItems(searchState).toTypedArray(),
            *buildRemoteItems(searchState).toTypedArray(),
            *buildRouteItems(searchState).toTypedArray(),
            *buildRecentSection(searchState).toTypedArray()
        )
    }

    /**
     * Hidden while searching. Otherwise home comes first, then work, then the other favourites,
     * with the insert entry always last.
     */
    private fun buildShortcutsSection(searchState: SearchContract.State): HomeScreen.ListItem? {
        if (searchState.query.isNotEmpty()) return null
        val items = listOf(
            buildHomeItem(searchState),
            buildWorkItem(searchState)
        ) + buildLocationItems(searchState) + createInsertItem()
        return HomeScreen.ListItem.FavoritesSection(items)
    }

    /**
     * Built like the home item, except that when a work place exists its display name is shown as
     * the description instead of no description.
     */
    private fun buildWorkItem(searchState: SearchContract.State): HomeScreen.FavoriteItem {
        val work = searchState.favorites.firstOrNull(PlaceLabels::isWork)
        val icon = ConstantRegistry.workLogo()
        val header = strings.getString(FieldRegistry.workKey())
        val description =
            if (work == null) strings.getString(FieldRegistry.setHintKey()) else work.let { PlaceLabels.displayName(it) }
        val defaultColor = if (work == null) Labels.defaultColor() else Labels.favoriteColor()
        val onClick = if (work == null) SearchAction.CreateAction(PlaceKind.WORK)
        else SearchAction.SetLocationAction(NamedLocation(work.location, strings.getString(FieldRegistry.workKey())))
        val onLongPress = SearchAction.CreateAction(PlaceKind.WORK, work?.id, null)
        return HomeScreen.FavoriteItem(
            uniqueId = "work",
            onPress = onClick,
            onLongPress = onLongPress,
            logo = icon,
            header = header,
            description = description,
            color = defaultColor
        )
    }

    /**
     * The entry for adding a new favourite; a tap creates a DEFAULT place with no id or name, and
     * it has no long-press action.
     */
    private fun createInsertItem(): HomeScreen.FavoriteItem {
        val icon = ConstantRegistry.insertLogo()
        val header = strings.getString(FieldRegistry.insertKey())
        val defaultColor = Labels.defaultColor()
        val onClick = SearchAction.CreateAction(PlaceKind.DEFAULT)
        val onLongPress = null
        return HomeScreen.FavoriteItem(
            uniqueId = "insert",
            onPress = onClick,
            onLongPress = onLongPress,
            logo = icon,
            header = header,
            description = null,
            color = defaultColor
        )
    }

    /**
     * Keeps routes in which every space-separated word of the query is contained in at least one
     * search key, ignoring case. For example "red 12" keeps a route with keys "Red line" and
     * "12A". A route with no search keys never matches.
     */
    private fun searchRecentItems(searchState: SearchContract.State): List<HomeScreen.ListItem.RouteItem> {
        return when {
            searchState.query.isEmpty() -> emptyList()
            else -> searchState.routes
                .filter { item ->
                    // every word of the query has to match one of the route's search keys
                    val wordFilters = searchState.query.split(' ')
                    wordFilters.all { word -> item.searchKeys.any { key -> key.contains(word, true) } }
                }
                .map(::toRecentItem)
        }
    }

    /**
     * Copies the route's fields one to one and attaches an action that opens the route by id.
     */
    private fun toRecentItem(route: SearchContract.Route): HomeScreen.ListItem.RouteItem {
        return HomeScreen.ListItem.RouteItem(
            routeId = route.routeId,
            logo = route.logo,
            gps = route.isGps,
            schedule = route.isSchedule,
            start = route.start,
            finish = route.finish,
            action = SearchAction.RouteAction(route.routeId)
        )
    }

    /**
     * A tap selects the stop's location, named after the stop.
     */
    private fun toRouteItem(route: SearchContract.Stop): HomeScreen.ListItem.StopItem {
        return HomeScreen.ListItem.StopItem(
            stopId = route.stopId,
            name = route.name,
            image = route.image,
            description = route.description,
            distance = null,
            action = SearchAction.SetLocationAction(NamedLocation(route.location, route.name))
        )
    }

    /**
     * Leaves the screen through the onBack callback.
     */
    override fun dismiss() {
        onBack()
    }

    /**
     * Sends the typed text to the store as a Search action; the new list arrives later through the
     * binding in init.
     */
    override fun showMessage(query: String) {
        store.accept(SearchContract.Action.Search(query))
    }

    /**
     * Actions from other sources are ignored. The when covers every subtype of the sealed
     * interface, and only ClearRecent and PressRecent go back to the store, while the rest call
     * navigation callbacks.
     */
    override fun setAction(action: HomeScreen.Action) {
        if (action !is SearchAction) return
        when (action) {
            SearchAction.ChoosePointAction -> onChoose()
            is SearchAction.CreateAction -> onCreate(action.type, action.id, action.name)
            is SearchAction.RecentAction -> onRecent(action.start, action.finish)
            SearchAction.RecentClearAction -> store.accept(SearchContract.Action.ClearRecent)
            SearchAction.RecentSectionAction -> store.accept(SearchContract.Action.PressRecent)
            is SearchAction.RouteAction -> openRoute(action.routeId)
            is SearchAction.SetLocationAction -> onSuccess(action.location)
        }
    }

    /**
     * Private to the presenter, so setAction can only receive these subtypes from items this class
     * built. The objects keep identity equality but override hashCode and toString.
     */
    private sealed interface SearchAction : HomeScreen.Action {
        object ChoosePointAction : SearchAction {
            override fun hashCode(): Int = -2081228515

            override fun toString() = "ChoosePoint"
        }

        /**
         * A plain class with hand-written equality over type, id and name, so two instances with
         * the same values count as equal.
         */
        class CreateAction(val type: PlaceKind, val id: String? = null, val name: String? = null) : SearchAction {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CreateAction) return false
                if (type != other.type) return false
                // This branch works out to id == other.id, treating two nulls as equal and null
                // against a value as different.
                if (id != null) {
                    if (other.id == null) return false
                    if (id != other.id) return false
                } else if (other.id != null) return false
                return name == other.name
            }

            /**
             * Combines the same three fields with the usual factor of 31, so equal instances hash
             * the same.
             */
            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (id?.hashCode() ?: 0)
                result = 31 * result + (name?.hashCode() ?: 0)
                return result
            }

            override fun toString() = "Create(type=$type, id=$id, name=$name)"
        }

        object RecentSectionAction : SearchAction {
            override fun hashCode(): Int = 1850117742

            override fun toString() = "RecentSection"
        }

        /**
         * A data class, so equality compares both locations, and toString is overridden to give a
         * short label.
         */
        data class RecentAction(val start: NamedLocation, val finish: NamedLocation) : SearchAction {
            override fun toString() = "Recent(start=$start, finish=$finish)"
        }

        object RecentClearAction : SearchAction {
            override fun hashCode(): Int = 1859982358

            override fun toString() = "RecentClear"
        }

        /**
         * Equality is by route id; a tap on a route with this action calls openRoute with that id.
         */
        data class RouteAction(val routeId: Int) : SearchAction {
            override fun toString() = "Route(routeId=$routeId)"
        }

        /**
         * Equality is by location; a tap with this action passes the location to onSuccess.
         */
        data class SetLocationAction(val location: NamedLocation) : SearchAction {
            override fun toString() = "Set(location=$location)"
        }
    }
}
