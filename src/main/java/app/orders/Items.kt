/*
 * Kotlin factory functions and extension properties that let the pages build the list views'
 * states and rows with named, defaulted parameters. Most factories pass their arguments straight
 * through, but some reorder them for the view's constructor. ItemListState and ActionQueue drop
 * nulls first, so a caller can pass a row or an action as null to leave it out.
 * TransitModel.State's raw lists get typed views; those casts are unchecked, so a wrong element
 * type fails only when an element is used.
 */
package app.orders

import app.content.ContentItem
import app.content.Icon
import app.data.FavoritePlace
import app.data.FavoriteWay
import app.di2.TransitModel
import app.geo.Coordinate
import app.listing.GpsItemListView
import app.listing.ItemListView
import app.listing.RouteItemListView
import app.listing.StartFinishItemListView
import app.listing.SummaryItemListView
import app.mapaction.Action
import app.menu.PopupMenuAction
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import dev.icerock.moko.resources.ImageResource
import kotlinx.coroutines.flow.Flow

// The Kotlin constructors, with their parameter names and defaults, of the decompiled Java classes
// that the pages build.

fun SummaryItemListState(enableDrag: Boolean = false, items: List<SummaryItemListView.SummaryItem> = emptyList()) =
    SummaryItemListView.SummaryItemListState(enableDrag, items)

fun SummaryItem(itemId: String, header: String, summary: String, optionsFactory: () -> PopupMenuAction) =
    SummaryItemListView.SummaryItem(itemId, header, summary, optionsFactory)

/**
 * With the defaults this is an empty list with dragging off.
 */
fun RouteItemListState(enableDrag: Boolean = false, items: List<RouteItemListView.RouteItem> = emptyList()) =
    RouteItemListView.RouteItemListState(enableDrag, items)

fun RouteItem(itemId: String, gps: Boolean, schedule: Boolean, route: ContentItem.Route, icon: Icon, stop: String, name: String, optionsFactory: () -> PopupMenuAction) =
    RouteItemListView.RouteItem(itemId, gps, schedule, route, icon, stop, name, optionsFactory)

fun StartFinishItemListState(isFilterVisible: Boolean = false, items: List<StartFinishItemListView.StartFinishItem> = emptyList()) =
    StartFinishItemListView.StartFinishItemListState(isFilterVisible, items)

/**
 * id, title and subtitle go to the row positionally; the extension properties below read them back
 * from itemId, start and finish.
 */
fun StartFinishItem(id: String, title: String, subtitle: String?, actions: () -> PopupMenuAction) =
    StartFinishItemListView.StartFinishItem(id, title, subtitle, actions)

fun GpsItemListState(isEmpty: Boolean = false, items: List<GpsItemListView.GpsItem> = emptyList()) =
    GpsItemListView.GpsItemListState(isEmpty, items)

/**
 * header comes first here, but the view's constructor wants itemId first and header after
 * transport, so the call reorders them; call this with named arguments to keep them straight.
 */
fun GpsItem(header: String, isGps: Boolean, isSchedule: Boolean, icon: Icon, route: ContentItem.Route?, transport: String?, itemId: String, onClick: () -> PopupMenuAction) =
    GpsItemListView.GpsItem(itemId, isGps, isSchedule, icon, route, transport, header, onClick)

/** The places' list; the rows left null (a home, work or new place row not shown) are left out. */
fun ItemListState(isEmpty: Boolean = false, items: List<ItemListView.HeaderItem?> = emptyList()) =
    ItemListView.ItemListState(isEmpty, items.filterNotNull())

/**
 * The view takes itemId and icon before header, so header moves from first to third; a null
 * onClick is passed through unchanged.
 */
fun HeaderItem(header: String?, itemId: String, icon: ImageResource?, secondaryText: String?, onClick: (() -> PopupMenuAction)?) =
    ItemListView.HeaderItem(itemId, icon, header, secondaryText, onClick)

/**
 * A null name is passed through as is.
 */
fun NamedLocation(location: Coordinate, name: String?) = app.geo.NamedLocation(location, name)

/** A row's options; an action this device can't run stands as null and is left out. */
fun ActionQueue(actions: List<Action?>, onOptions: (Action) -> Unit) = app.mapaction.ActionQueue(actions.filterNotNull(), onOptions)

// A trip's row: its id, and the start and finish it shows.
val StartFinishItemListView.StartFinishItem.id: String get() = itemId

/**
 * The row's title is its start and its subtitle its finish, matching the order StartFinishItem
 * passes them in.
 */
val StartFinishItemListView.StartFinishItem.title: String get() = start

val StartFinishItemListView.StartFinishItem.subtitle: String? get() = finish

/** Hands each value of [flow] to [consumer] while the binding is active. */
fun <T> BindingsBuilder.connect(flow: Flow<T>, consumer: suspend (T) -> Unit) {
    // Delegates to the builder's infix bindTo, so collection follows the enclosing bind block's
    // lifecycle mode.
    flow bindTo consumer
}

// TransitModel.State's lists with their element types (its decompiled getters return raw lists).

@Suppress("UNCHECKED_CAST")
val TransitModel.State.placeRows: List<FavoritePlace> get() = places as List<FavoritePlace>

/**
 * Like placeRows, nothing is checked at the cast; an element of another type throws
 * ClassCastException where the row is read.
 */
@Suppress("UNCHECKED_CAST")
val TransitModel.State.stopRows: List<TransitModel.Stop> get() = stops as List<TransitModel.Stop>

@Suppress("UNCHECKED_CAST")
val TransitModel.State.routeRows: List<TransitModel.Route> get() = routes as List<TransitModel.Route>

@Suppress("UNCHECKED_CAST")
val TransitModel.State.scheduleRows: List<TransitModel.Schedule> get() = schedules as List<TransitModel.Schedule>

@Suppress("UNCHECKED_CAST")
val TransitModel.State.wayRows: List<FavoriteWay> get() = ways as List<FavoriteWay>
