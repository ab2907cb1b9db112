/*
 * Drives a vehicle's displayed position from status updates. At most one job at a time collects a
 * RoutePlanner frame flow into the view model. Each update either replans from the last emitted
 * frame, or stops the job and shows the raw reported position. The job field decides whether an
 * update is a first creation or a change to a running animation. animationState carries the last
 * frame into the next plan call.
 */
package app.route

import app.vehicle.Vehicle
import app.vehicle.VehicleStatus
import app.vehicle.VehicleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class VehicleAnimator(
    private val scope: CoroutineScope,
    private val vehicle: VehicleViewModel,
    private val animator: RoutePlanner,
) {

    private var job: Job? = null
    /**
     * This is the last frame pushed to the view model. It is handed to plan so a new animation
     * continues from it, and it is cleared when falling back to the raw position.
     */
    private var animationState: RoutePlanner.Package? = null

    private fun logEvent(message: String) {}

    fun cancel() {
        // The job reference is kept, so later status changes still go through updateAnimation
        // rather than tryCreate.
        job?.cancel()
    }

    suspend fun onStatusChanged(vehicle: Vehicle) {
        // on-update
        if (job == null) tryCreate(vehicle) else updateAnimation(vehicle)
    }

    suspend fun createIfIdle(vehicle: Vehicle) {
        if (job != null) return
        tryCreate(vehicle)
    }

    private suspend fun tryCreate(vehicle: Vehicle) = when {
        // While the view model's loading flag is set, nothing is shown or started.
        this.vehicle.loading.value -> logEvent("try create: isGroup")
        vehicle.status != VehicleStatus.OK -> run {
            logEvent("try create: status != OK. Status: ${vehicle.status}")
            animateVehicle(vehicle)
        }
        else -> createAnimation(vehicle)
    }

    /**
     * Loading and STOP stop the running job and leave the last frame on screen. OK replans. Any
     * other status stops the job and shows the raw position.
     */
    private suspend fun updateAnimation(vehicle: Vehicle) = when {
        this.vehicle.loading.value -> run {
            logEvent("try update: isGroup")
            joinAnimation()
        }
        vehicle.status == VehicleStatus.STOP -> run {
            logEvent("try update: status == STOP")
            joinAnimation()
        }
        vehicle.status == VehicleStatus.OK -> run {
            createAnimation(vehicle)
        }
        else -> run {
            logEvent("try update: status != OK. Status: ${vehicle.status}")
            joinAnimation()
            animateVehicle(vehicle)
        }
    }

    private suspend fun createAnimation(vehicle: Vehicle) {
        // Cancelling and awaiting the old job first stops two flows from writing frames at the
        // same time. It also means animationState is settled before plan reads it.
        job?.cancelAndJoin()
        animator.plan(vehicle, animationState).fold(
            onSuccess = { flow -> collectAnimation(flow) },
            onFailure = { runAnimation(vehicle) },
        )
    }

    private fun collectAnimation(flow: Flow<RoutePlanner.Package>) {
        logEvent("Success. Run animation")
        job = flow
            // Skip frames that have no known position
            .filter { !it.location.lat.isNaN() || !it.location.lon.isNaN() }
            .onEach { info ->
                vehicle.setItem(info)
                animationState = info
            }
            .flowOn(Dispatchers.Default)
            .onCompletion { logEvent("Flow complete: $it") }
            .launchIn(scope)
    }

    private suspend fun animateVehicle(vehicle: Vehicle) {
        // Builds a single frame from the vehicle's reported angle and location, with trip id and
        // finish index set to zero.
        this.vehicle.setItem(RoutePlanner.Package(tripId = 0, bearing = vehicle.angle, location = vehicle.location, finishIndex = 0))
    }

    private suspend fun runAnimation(vehicle: Vehicle) {
        animateVehicle(vehicle)
        animationState = null
    }

    private suspend fun joinAnimation() {
        job?.cancelAndJoin()
        // Clearing the reference makes the next status change take the tryCreate path.
        job = null
    }
}
