/*
 * The MVIKotlin store contract for the alerts list. Intents open an alert's link or mark every
 * alert read. The state is loading, empty or a list of items, each with times, affected routes or
 * stops, texts and an optional url. The store emits no labels (Nothing), so any effect happens
 * inside the store.
 */
package alert.impl

import app.timetable2.TimetableView
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.datetime.Instant

/** The city's service alerts, in the app's language; showing them marks them read. */
internal interface AlertStore : Store<AlertStore.Intent, AlertStore.State, Nothing> {
    sealed interface Intent {
        /** Opens the details (the url) of the alert with this id. */
        data class SelectIndex(val index: Int) : Intent

        /** The list shows the alerts: they are read. */
        data object Review : Intent
    }

    sealed interface State {
        data object Loading : State

        data object Empty : State

        data class Loaded(val items: List<Item>) : State
    }

    data class Item(
        val id: Int,
        val times: Times,
        val entity: List<TimetableView.RouteItem>,
        val header: String,
        val description: String,
        val url: String?,
    )

    data class Times(val start: Instant, val finish: Instant)
}
