/*
 * An MVIKotlin store contract whose whole state is the list of banner items; it emits no labels,
 * so opening a link or closing a banner is handled inside the store. Because an action names only
 * the id, the store looks up the item's url or flag itself.
 */
package app.banner

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The server's messages shown as a banner over the map: the state is the message list, and the
 * actions open a message's link or close it.
 */
interface BannerStore : Store<BannerStore.BannerAction, List<BannerStore.BannerItem>, Nothing> {
    /**
     * One message; review is true once the user has closed it, so it is no longer shown.
     */
    data class BannerItem(
        val id: Int,
        val header: String,
        val description: String,
        val url: String,
        val review: Boolean,
    )

    /**
     * Every action carries only a banner id.
     */
    sealed interface BannerAction {
        data class OpenBanner(val id: Int) : BannerAction

        data class CloseBanner(val id: Int) : BannerAction
    }
}
