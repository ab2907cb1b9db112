/*
 * The shared contract for overlay stores driven only by the screen's lifecycle. They keep no state
 * and publish nothing.
 */
package lifecycleevents

import com.arkivanov.mvikotlin.core.store.Store

/**
 * A map overlay store that draws while its screen is resumed and clears on pause.
 */
interface LifecycleEvent : Store<LifecycleEvent.Event, Unit, Nothing> {
    /**
     * The only inputs are pause and resume.
     */
    sealed interface Event {
        data object OnPause : Event
        data object OnResume : Event
    }
}
