/*
 * Exposes at most one banner, which is null when there is none to show; open and close take no
 * arguments.
 */
package route.api

import com.arkivanov.decompose.value.Value

/** The banner with the route's alert (route/banner/BannerComponent). */
interface RouteBannerComponent {
    val state: Value<State>

    fun open()

    fun close()

    data class State(val banner: BannerItem? = null)

    /** [url]: the alert has a page to open. */
    data class BannerItem(val id: Int, val header: String, val description: String?, val url: Boolean)
}
