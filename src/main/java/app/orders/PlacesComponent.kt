/*
 * Turns the saved places in a TransitModel state into a list screen, and sends the user's picks
 * and reorderings back to the model as actions. While the component is resumed, each emitted state
 * goes through toState, which filters places by the query and builds header items. The result is
 * written into stateHolder, which getState exposes and selectItem and the click handlers read.
 * Each real place item opens a popup action queue on click. Placeholder entries are told apart
 * from real places only by their itemId, which is the PlaceKind name.
 */
package app.orders

import app.action.ActionHandler
import app.binding2.Connector
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.component.ComponentContext
import app.data.FavoritePlace
import app.di2.TransitModel
import app.favorites.filterPlacesByName
import app.geo.MapObjectType
import app.geo.NamedLocation
import app.geo.PlaceKind
import app.ids.FavoriteId
import app.lifecycle.BindMode
import app.listing.ItemListView
import app.mapaction.Action
import app.mapaction.ActionQueue
import app.menu.PopupMenuAction
import app.registry.ConstantRegistry
import app.registry.FieldRegistry
import app.registry.Mappers
import app.resources.ResourcesManager
import app.schedule2.PlaceLabels
import app.shortcuts.ShortcutGateway
import app.ui.ConstantRef
import app.value.MutableValue
import app.value.ScreenState
import kotlinx.coroutines.flow.mapLatest
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.states

class PlacesComponent(
    private val context: ComponentContext,
    private val store: TransitModel,
    private val onInsert: (PlaceKind) -> Unit,
    private val onOptions: ActionHandler,
    private val shortcutManager: ShortcutGateway,
    private val resourcesManager: ResourcesManager,
) : ItemListView, ComponentContext by context {
    /**
     * Holds a default ItemListState until the first mapped state arrives; selectItem resolves
     * indexes against whatever list was last stored here.
     */
    private val stateHolder = MutableValue(ItemListState())
    override fun getState(): ScreenState<ItemListView.ItemListState> = stateHolder


    private val scope = ConstantRegistry.placesIcon()

    init {
        // RESUME_PAUSE keeps the binding active only between resume and pause, so states emitted
        // while paused do not update the list.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) { bind(this) }
    }

    private fun bind(binder: BindingsBuilder) {
        // mapLatest cancels a mapping still in progress when a newer state arrives, so only the
        // latest state is written to stateHolder.
        binder.connect(store.states.mapLatest { s -> mapState(s) }) {
            stateHolder.value = it
        }
    }

    private fun mapState(state: TransitModel.State): ItemListView.ItemListState {
        return toState(state)
    }

    // Placeholder entry offered while no query is entered; it has no menu.
    private fun buildFallbackItem(kind: PlaceKind): ItemListView.HeaderItem {
        // The id is the enum name, e.g. "HOME", which selectItem matches to call onInsert instead
        // of looking up a stored place.
        val itemId = kind.name
        val icon = ConstantRegistry.emptyPlaceIcon()
        val header = resourcesManager.getString(Mappers.forPlaceType(kind))
        val secondaryText = resourcesManager.getString(FieldRegistry.emptyPlaceHint())

        return HeaderItem(
            header = header,
            itemId = itemId,
            icon = icon,
            secondaryText = secondaryText,
            onClick = null,
        )
    }

    private fun secondaryText(favorite: FavoritePlace, kind: PlaceKind?): String? {
        // Home and work take their header from resources, so the place's own display name moves to
        // the second line; other places show their name as the header and have no second line.
        return if (kind == PlaceKind.HOME || kind == PlaceKind.WORK) {
            PlaceLabels.displayName(favorite)
        } else {
            null
        }
    }

    private fun primaryText(favorite: FavoritePlace, kind: PlaceKind?): String? {
        return when (kind) {
            PlaceKind.HOME -> {
                resourcesManager.getString(FieldRegistry.homeTitle())
            }

            PlaceKind.WORK -> {
                resourcesManager.getString(FieldRegistry.workTitle())
            }

            else -> {
                PlaceLabels.displayName(favorite)
            }
        }
    }

    private fun iconFor(kind: PlaceKind?): ConstantRef? {
        return when (kind) {
            PlaceKind.HOME -> {
                ConstantRegistry.homeIcon()
            }

            PlaceKind.WORK -> {
                ConstantRegistry.workIcon()
            }

            else -> {
                null
            }
        }
    }

    /**
     * Ordinary places use the default null kind, which gives the display name as header, no icon
     * and no secondary text. The NamedLocation carries the same primary text as the header, so the
     * menu actions use the label the user sees.
     */
    private fun buildItem(favorite: FavoritePlace, kind: PlaceKind? = null): ItemListView.HeaderItem {
        val primary = primaryText(favorite, kind)
        val location = NamedLocation(favorite.location, primary)
        return HeaderItem(
            header = primary,
            secondaryText = secondaryText(favorite, kind),
            icon = iconFor(kind),
            itemId = favorite.id,
            onClick = { buildSheet(favorite, location, this, primary, kind) },
        )
    }

    private fun buildSheet(
        favorite: FavoritePlace,
        location: NamedLocation,
        component: PlacesComponent,
        name: String?,
        kind: PlaceKind?,
    ): PopupMenuAction {
        val nearBy = Action.NearBy(favorite.location)
        val compileA = Action.CompileA(location)
        val compileB = Action.CompileB(location)
        // Null when shortcuts are not supported; it stays in the list as a null entry.
        val shortcutAction = component.shortcutAction(favorite, name)
        // Home and work can only be changed; other places are renamed.
        val actionEdit: Action? = if (kind == PlaceKind.HOME || kind == PlaceKind.WORK) {
            // kind is smart-cast to non-null here because the condition matched HOME or WORK.
            Action.Change(kind)
        } else {
            Action.Rename(
                with(FavoriteId.Companion) { from(favorite.id) },
                name,
            )
        }
        val actionRemove = Action.Remove(FavoriteId.from(favorite.id))
        // The list order fixes the menu order, and it may contain a null shortcut entry.
        return ActionQueue(
            actions = listOf(nearBy, compileA, compileB, shortcutAction, actionEdit, actionRemove),
            onOptions = onOptions,
        )
    }

    // Home and work go first, followed by the default entry and the remaining places.
    private fun buildItems(
        places: List<FavoritePlace>,
        isEmpty: Boolean,
    ): List<ItemListView.HeaderItem?> {
        // A copy is used so that home and work can be removed without changing the filtered list.
        // Only the first match of each is taken, so a second home-like place stays among the
        // remaining places.
        val remaining = places.toMutableList()
        val home = remaining.firstOrNull { place ->
            PlaceLabels.isHome(place)
        }
        if (home != null) remaining -= home
        // Work is searched after home has been removed, so a place that passes both checks is
        // shown only as home.
        val work = remaining.firstOrNull { place ->
            PlaceLabels.isWork(place)
        }
        if (work != null) remaining -= work

        return buildList {
            // Without a query, missing home or work gets a fallback; with a query, null is added
            // instead. The first three slots are therefore always home, work and the default slot,
            // and remaining places start at index 3. For example, the query "gym" with no home or
            // work gives [null, null, null, matches...].
            val itemHome = when {
                home != null -> {
                    buildItem(home, PlaceKind.HOME)
                }

                isEmpty -> {
                    buildFallbackItem(PlaceKind.HOME)
                }

                else -> {
                    null
                }
            }
            add(itemHome)
            val itemWork = when {
                work != null -> buildItem(
                    work,
                    PlaceKind.WORK,
                )
                isEmpty -> buildFallbackItem(PlaceKind.WORK)
                else -> null
            }
            add(itemWork)
            val itemDefault = when {
                isEmpty -> {
                    buildFallbackItem(PlaceKind.DEFAULT)
                }

                else -> {
                    null
                }
            }
            add(itemDefault)
            addAll(remaining.map { place -> buildItem(place) })
        }
    }

    private fun shortcutAction(favorite: FavoritePlace, name: String?): Action.Shortcut? {
        return when {
            shortcutManager.isSupported() -> {
                Action.Shortcut(
                    FavoriteId.from(favorite.id),
                    name,
                )
            }

            else -> {
                null
            }
        }
    }

    private fun toState(state: TransitModel.State): ItemListView.ItemListState {
        // True for a null or "" query; isEmpty in the state means no query, not an empty list.
        val empty = state.query.isNullOrEmpty()
        val places = filterPlacesByName(state.placeRows, state.query)
        val items = buildItems(places, empty)
        return ItemListState(
            isEmpty = empty,
            items = items,
        )
    }

    override fun selectItem(index: Int) {
        // getOrNull returns null both for an index out of range and for the null slots built in
        // buildItems, so taps on either do nothing.
        val item = stateHolder.value.items.getOrNull(index)
            ?: return
        when (item.itemId) {
            PlaceKind.HOME.name -> {
                onInsert(PlaceKind.HOME)
                return
            }

            PlaceKind.WORK.name -> {
                onInsert(PlaceKind.WORK)
                return
            }

            PlaceKind.DEFAULT.name -> {
                onInsert(PlaceKind.DEFAULT)
                return
            }
        }

        // The place is looked up in the model's current state, not the displayed list; if it has
        // gone since, the tap is ignored.
        val place = store.state.placeRows.firstOrNull { p ->
            p.id == item.itemId
        }
            ?: return
        // The name is the shown header, so home and work are sent with their resource titles
        // rather than their stored names.
        val with = NamedLocation(
            place.location,
            name = item.header,
        )
        store.accept(TransitModel.Action.CompileRange(with, null))
    }

    override fun getImage() = scope

    override fun setItems(orderIds: List<String>) {
        val places = store.state.placeRows
        // Ids with no matching place, such as the fallback "HOME", are dropped, and the surviving
        // ids keep the order given in orderIds.
        val withId = orderIds.mapNotNull { id ->
            val place = places.firstOrNull { it.id == id }
            val placeId = place?.id
            placeId?.let { FavoriteId.from(it) }
        }
        store.accept(TransitModel.Action.Reorder(MapObjectType.PLACE, withId))
    }
}
