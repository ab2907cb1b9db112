/*
 * Sets the contract between the home screen and its view. The view renders HomeState.items in
 * order and sends presses back as Action values through setAction. Each ListItem has a uniqueId: a
 * fixed one for the single rows, one derived from the id for routes and stops, and one supplied by
 * the caller for recent and remote rows. Because every type is a data class, two states built from
 * the same content compare equal.
 */
package app.launcher

import app.content.ContentItem
import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.ImageResource

/**
 * The screen exposes its state, receives user actions, shows transient messages and closes itself.
 * The value types below are immutable snapshots, and they compare by content.
 */
interface HomeScreen {
    val state: Value<HomeState>

    fun setAction(action: Action)

    fun showMessage(message: String)

    fun dismiss()

    /** A marker type: items compare by their actions' own equals. */
    interface Action

    /** The whole content of the home screen as one value. */
    data class HomeState(val items: List<ListItem> = emptyList())

    /**
     * A favourite tile; onLongPress is null when the tile has no long-press action, and its
     * uniqueId is taken as given.
     */
    data class FavoriteItem(
        val uniqueId: String,
        val onPress: Action,
        val onLongPress: Action?,
        val logo: ImageResource?,
        val header: String,
        val description: String?,
        val color: ColorResource,
    )

    /** A row of the feed: its id and the action a press gives (none for the favourites row). */
    sealed class ListItem {
        abstract val uniqueId: String
        /**
         * Null only for FavoritesSection, whose tiles carry their own actions.
         */
        abstract val action: Action?

        /** A single "choose on the map" row. */
        data class ChooseItem(override val action: Action) : ListItem() {
            // The id is fixed, so two choose rows in one list would share the same uniqueId.
            override val uniqueId get() = "choose"
        }

        data class FavoritesSection(val items: List<FavoriteItem>) : ListItem() {
            override val uniqueId get() = "favorites"
            override val action: Action? get() = null
        }

        /**
         * Carries two actions: action for pressing the row, and clear as a separate one.
         */
        data class RecentSection(val image: ImageResource, override val action: Action, val clear: Action) : ListItem() {
            override val uniqueId get() = "recent"
        }

        data class UserItem(val name: String, override val action: Action) : ListItem() {
            override val uniqueId get() = "user"
        }

        data class RouteItem(
            val routeId: Int,
            val logo: ContentItem,
            val gps: Boolean,
            val schedule: Boolean,
            val start: String,
            val finish: String?,
            override val action: Action,
        ) : ListItem() {
            /**
             * Example: routeId 42 gives "route-42" and stopId 42 gives "stop-42", so the different
             * prefixes keep a route and a stop with equal numbers apart.
             */
            override val uniqueId get() = "route-$routeId"
        }

        /**
         * The caller picks uniqueId, so it should differ from the fixed ids and from the route-
         * and stop- forms.
         */
        data class RecentItem(
            override val uniqueId: String,
            override val action: Action,
            val start: String,
            val finish: String?,
        ) : ListItem()

        data class StopItem(
            val stopId: Int,
            val name: String,
            val image: ImageResource,
            val description: String,
            val distance: String?,
            override val action: Action,
        ) : ListItem() {
            override val uniqueId get() = "stop-$stopId"
        }

        /**
         * Like RecentItem, its uniqueId comes from the caller rather than from its fields.
         */
        data class RemoteItem(
            override val uniqueId: String,
            val address: String,
            val city: String?,
            val addNumber: Boolean,
            val distance: String?,
            override val action: Action,
        ) : ListItem()
    }
}
