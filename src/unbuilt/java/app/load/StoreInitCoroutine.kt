package app.load

import app.geo.Coordinate
import app.geo.NamedLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches on the receiver scope, so cancelling that scope cancels all three; cancelling the
 * returned job stops only the environment stream.
 */
internal fun CoroutineScope.storeInitCoroutine(
    viewModel: CompileStoreFactory.RouteViewModel,
    location: NamedLocation,
    from: Coordinate,
    to: Coordinate
): Job {
    // Starts three coroutines side by side; the job of the last one is returned.
    launch { viewModel.launchFetchSpecs(location) }
    // No ordering between these launches; none waits for another, so each must tolerate the others
    // not having finished.
    launch { viewModel.launchModelCurves(location) }
    return launch { viewModel.launchStreamEnvironment(from, to) }
}
