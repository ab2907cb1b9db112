/*
 * The contract of the nearby stop markers' store. Its only output is a label per pressed stop, and
 * its state is Unit.
 */
package nearby.stop

import app.mapmarker.MarkerEvent
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The stop markers of the nearby map: drawn while resumed, with the selected stop highlighted;
 * a marker press is published as that stop's event.
 */
interface NearByStopStore : Store<NearByStopStore.Intent, Unit, MarkerEvent.Stop> {
    sealed interface Intent {
        data object OnResume : Intent

        data object OnPause : Intent

        /**
         * Carries the chosen stop's id, which may be null.
         */
        data class StopEvent(val stopId: Int?) : Intent
    }
}
