package app.stop.remote

import app.transit2.ScreenController
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.datetime.Instant

/**
 * The live arrivals of one stop (StopRemoteStoreFactory): Refresh starts polling the stand-in
 * server's getStopInfo, Clear stops it and empties the list.
 */
interface StopRemoteStore : Store<StopRemoteStore.Intent, StopRemoteStore.State, Nothing> {

    sealed interface Intent {
        data object Refresh : Intent
        data object Clear : Intent
    }

    data class State(val items: List<StopUi> = emptyList())

    /** One route direction at the stop: its next two vehicles and the ones out of service. */
    data class StopUi(
        val routeId: Int,
        val direction: Int,
        val currentStop: Instant?,
        val handicapped: Boolean,
        val airCondition: Boolean,
        val vehicleNumber: String?,
        val workLoad: ScreenController.Workload?,
        val nextStop: Instant?,
        val routes: List<String>,
    )
}
