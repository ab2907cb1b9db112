/*
 * An MVIKotlin store with Unit state and no labels. Its only inputs are the two lifecycle events.
 */
package ixnono

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The nearby map's camera: on start it moves to where the nearby screen was left, on stop it
 * keeps the camera's centre and zoom for the next start.
 */
interface CameraStore : Store<CameraStore.Event, Unit, Nothing> {
    /**
     * Each event is handled once, when it arrives. No state is kept between them.
     */
    sealed interface Event {
        data object Start : Event

        data object Stop : Event
    }
}
