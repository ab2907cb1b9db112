package app.route.alert

import com.arkivanov.mvikotlin.core.store.Store

/** The city's alerts that name a route, by route id (the alert's title in the app's language). */
interface AlertStore : Store<Nothing, AlertStore.State, Nothing> {
    data class State(val alerts: Map<Int, String> = emptyMap())
}
