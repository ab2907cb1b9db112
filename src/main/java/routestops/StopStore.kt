/*
 * Gives the route stop store's intents the names the route feature uses: two lifecycle events and
 * stop selection, with marker presses coming back as labels.
 */
package routestops

import app.mapmarker.MarkerEvent
import com.arkivanov.mvikotlin.core.store.Store
import routestop.store.StopEvent

/**
 * The route's stops on the map (routestop.store.RouteStopStoreFactory): shown while resumed, the
 * selected one highlighted; a stop marker's press comes out as its MarkerEvent.Stop.
 */
interface StopStore : Store<StopEvent.Event, Unit, MarkerEvent.Stop> {
    /** The store's intents (StopEvent.Event) under the names the route feature sends. */
    object Intent {
        val OnResume: StopEvent.Event = StopEvent.Event.OnResume.INSTANCE

        val OnPause: StopEvent.Event = StopEvent.Event.OnPause.INSTANCE

        /**
         * Builds a new Select event on each call; null is passed through as given.
         */
        fun SelectStop(stopId: Int?): StopEvent.Event = StopEvent.Event.Select(stopId)
    }
}
