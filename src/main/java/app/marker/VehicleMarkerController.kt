package app.marker

import app.badge.BadgeRenderer
import app.flow.dropFirstOccurrence
import app.geo.Coordinate
import app.mapoffset.ScreenOffsetLocator
import app.mapmarker.Marker
import app.vehicle.VehicleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Keeps a map marker's position and image in step with a vehicle view model, using two coroutines
 * launched in the given scope.
 */
class VehicleMarkerController(
    scope: CoroutineScope,
    source: VehicleViewModel,
    initialImageParams: BadgeRenderer.Params,
    private val marker: Marker,
    projection: Flow<ScreenOffsetLocator?>,
    private val imageSize: MutableStateFlow<Int>,
    private val imageFactory: BadgeRenderer,
) {
    /**
     * Recomputes the position whenever location, rotation, image size or a non-null locator
     * changes; nothing runs until all four have emitted, and any offset result that is not a
     * Coordinate is skipped.
     */
    private val scopeJob = combine(
        source.location,
        source.rotation,
        imageSize.asStateFlow(),
        projection.filterNotNull(),
    ) { info, speed, size, projection ->
        projection.offsetLocation(info, speed, size) as? Coordinate
    }.filterNotNull()
        .onEach { marker.setPosition(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)

    /**
     * Rendering runs on Dispatchers.Default; renders whose getOrNull gives null are dropped, so
     * the marker keeps its previous image.
     */
    private val sourceJob = source.tileLayer
        .dropFirstOccurrence(initialImageParams)
        .filterNotNull()
        .map { imageFactory.render(it as BadgeRenderer.Params) }
        .map { miw -> miw.getOrNull() }
        .filterNotNull()
        .flowOn(Dispatchers.Default)
        .onEach {
            marker.setImage(it.image)
            // The new size feeds the combine above, so the position is recomputed for the new
            // image.
            imageSize.emit(it.size)
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)

    /**
     * Both collectors are cancelled before removal so neither updates a removed marker.
     */
    fun dispose() {
        scopeJob.cancel()
        sourceJob.cancel()
        marker.remove()
    }
}
