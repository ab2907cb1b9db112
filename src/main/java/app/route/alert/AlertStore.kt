package app.route.alert

import app.alert.AlertEntity
import com.arkivanov.mvikotlin.core.store.Store

/** The city's alerts that name a route, by route id (the alert's title in the app's language). */
interface AlertStore : Store<AlertStore.Intent, AlertStore.State, Nothing> {
    data class State(val alerts: Map<Int, String> = emptyMap(), val banners: Map<Int, Banner> = emptyMap())

    /** A route's first alert whose entity of the route is not hidden (reviewed); a [url] makes it clickable. */
    data class Banner(val id: Int, val header: String, val url: String?, val entities: List<AlertEntity>)

    sealed interface Intent {
        /** Opens the url of the route's banner. */
        data class Open(val routeId: Int) : Intent

        /** Hides the route's banner: its entity of the route is marked reviewed. */
        data class Close(val routeId: Int) : Intent
    }
}
