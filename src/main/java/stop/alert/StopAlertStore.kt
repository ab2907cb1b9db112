/*
 * Declares the stop alert store's contract: two data-object intents, a state holding the alert
 * list, and no labels.
 */
package stop.alert

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The city's alerts that name stops (StopAlertStoreFactory): CollectIntent follows them while the
 * stop screen is shown, ClearIntent stops following.
 */
interface StopAlertStore : Store<StopAlertStore.Intent, StopAlertStore.StopAlertState, Nothing> {

    sealed interface Intent {
        data object CollectIntent : Intent
        data object ClearIntent : Intent
    }

    /**
     * Starts with no alerts, so the state is valid before anything is collected.
     */
    data class StopAlertState(val alerts: List<AlertItem> = emptyList())

    /** An active alert's title in the app's language and the stops it names. */
    data class AlertItem(val title: String, val globalStopIds: List<Int>)
}
