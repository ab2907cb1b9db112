/*
 * Turns a vehicle report into a timed stream of interpolated positions along its trip. plan calls
 * planFlow, which reads the trip's points from the cache, estimates where the vehicle is now and
 * picks the stopless points to replay through filterCandidates. buildSegments then cuts those
 * points into straight steps, switching from the initial speed to the maximum speed once the
 * running route distance passes the walk limit. createStepFlow walks each step tick by tick. The
 * last emitted Package can be passed back as vehicleMark, so the next plan resumes from it.
 */
package app.route

import app.geo.Coordinate
import app.geo.Distance
import app.geo.Speed
import app.util.geo.GeodesyKt.bearingBetween
import app.util.geo.GeodesyKt.destinationPointByBearing
import app.vehicle.Vehicle
import route.RouteLimits
import route.RoutePoint
import mapping.VehiclePositions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * транслятор координат: строит поток позиций транспорта по прямым отрезкам
 * между точками маршрута
 */
class RoutePlanner(
    private val cache: Map<Int, List<RoutePoint>>,
) {

    /**
     * Turns consecutive point pairs into steps, keeping in offsetDistance the route distance
     * reached so far, starting from travelDistance. A pair with identical locations adds no step
     * and does not advance offsetDistance.
     */
    private fun buildSegments(
        stops: List<RoutePoint>,
        travelDistance: Double,
        initialSpeed: Double,
    ): List<RouteStep> {
        var offsetDistance = travelDistance

        return stops.zipWithNext().flatMap { (stop, next) ->
            if (stop.location == next.location) return@flatMap emptyList()

            val needDistance = next.distance - stop.distance
            val betweenStopWithNextStop = when {
                // лимит уже пройден: весь отрезок на максимальной скорости
                offsetDistance > RouteLimits.walkLimit -> {
                    offsetDistance += needDistance
                    val step = RouteStep(
                        start = stop.location,
                        finish = next.location,
                        distance = needDistance,
                        speed = Speed.Companion(null).maxSpeed,
                        finishIndex = next.index,
                    )

                    listOf(step)
                }

                // лимит пересекается внутри отрезка: делим его в точке лимита
                offsetDistance + needDistance > RouteLimits.walkLimit -> {
                    // For example, with a limit of 100, an offset of 80 and a 50 m segment, the
                    // first step covers 20 m at the initial speed up to a point projected along
                    // the bearing, and the second covers 30 m at maximum speed. When the offset
                    // equals the limit exactly, the first step has zero length.
                    val probablyNeedDistance = RouteLimits.walkLimit - offsetDistance
                    offsetDistance += needDistance

                    val bearing = bearingBetween(stop.location, next.location)
                    val exactLocation = destinationPointByBearing(stop.location, bearing, probablyNeedDistance)

                    val steps = listOf(
                        RouteStep(
                            start = stop.location,
                            finish = exactLocation,
                            distance = probablyNeedDistance,
                            speed = initialSpeed,
                            finishIndex = next.index,
                        ),
                        RouteStep(
                            start = exactLocation,
                            finish = next.location,
                            distance = needDistance - probablyNeedDistance,
                            speed = Speed.Companion(null).maxSpeed,
                            finishIndex = next.index,
                        ),
                    )

                    steps
                }

                // весь отрезок в пределах лимита: начальная скорость
                else -> {
                    offsetDistance += needDistance

                    val step = RouteStep(
                        start = stop.location,
                        finish = next.location,
                        distance = needDistance,
                        speed = initialSpeed,
                        finishIndex = next.index,
                    )

                    listOf(step)
                }
            }

            betweenStopWithNextStop
        }
    }

    /**
     * Builds the flow for one vehicle. The !! throws when the trip is absent from the cache, and
     * plan turns that into a failed Result.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun planFlow(vehicle: Vehicle, vehicleMark: Package?): Flow<Package> {
        val vehicleLines = cache[vehicle.tripId]!!

        // A mark from another trip is ignored, so the plan starts from the estimated position
        // instead.
        val nearbyPackage = vehicleMark?.takeIf { it.tripId == vehicle.tripId }

        // The time elapsed since the report, passed on in milliseconds, lets VehiclePositions
        // extrapolate the target point and the current position. The second component of that
        // position is used as a route distance.
        val currentClock = Clock.System.now() - vehicle.time
        val approximateVehicleMark = VehiclePositions.toAnimationFinish(vehicleLines, vehicle, currentClock.inWholeMilliseconds)
        val approximateCurrentLocation = VehiclePositions.toApproximatePosition(vehicleLines, vehicle, currentClock.inWholeMilliseconds)

        val stops = filterCandidates(vehicleLines, approximateCurrentLocation.first, approximateVehicleMark, nearbyPackage)
        if (stops.isEmpty()) return emptyFlow()

        // без предыдущей метки берём расстояние приближённой позиции,
        // иначе вычитаем длину пути по точкам и отступ метки от первой точки
        val travelDistance = nearbyPackage?.run {
            // For example, an estimated distance of 500, a path from 400 to 480 and a 1 m gap give
            // 500 - 80 - 1 = 419. When filterCandidates has prepended the mark itself, the gap is
            // zero and the path already includes it.
            val pathDistance = stops.last().distance - stops.first().distance
            val exactDistance = Coordinate.Companion(null).distanceTo(location, stops.first().location)
            approximateCurrentLocation.second - pathDistance - exactDistance
        } ?: approximateCurrentLocation.second

        // This speed applies only up to the walk limit, because buildSegments uses maximum speed
        // beyond it.
        val initialSpeed = when {
            // нет предыдущей метки: до лимита скорость транспорта, дальше максимальная
            nearbyPackage == null -> when {
                approximateCurrentLocation.second < RouteLimits.walkLimit -> Speed.ofMetersPerSecond(vehicle.speed)
                else -> Speed.Companion(null).maxSpeed
            }
            // метка отстала больше чем на одну точку
            approximateCurrentLocation.first.index > nearbyPackage.finishIndex + 1 -> Speed.Companion(null).minSpeed
            else -> Speed.ofMetersPerSecond(vehicle.speed)
        }

        val steps = buildSegments(stops, travelDistance, initialSpeed)

        // Steps run one after another through flattenConcat. Each step's bearing is computed once
        // and attached to every position produced from it.
        return steps.asFlow().map { step ->
            val bearing = bearingBetween(step.start, step.finish)

            createStepFlow(step, bearing).map { location ->
                Package(vehicle.tripId, bearing, location, step.finishIndex)
            }
        }.flattenConcat()
    }

    /**
     * оставляет точки без метки в диапазоне индексов от стартового до целевого
     */
    private fun filterCandidates(
        vehicleLines: List<RoutePoint>,
        prev: RoutePoint,
        next: RoutePoint,
        nearbyPackage: Package?,
    ): List<RoutePoint> {
        // The range runs from the mark's finishIndex, or from the estimated point's index when
        // there is no mark, up to the target index. Points with a stop are dropped.
        val finishIndex = next.index
        val finishIndexExact = nearbyPackage?.finishIndex ?: prev.index

        // Without a mark and with nothing ahead, the last two stopless points up to the target
        // give one final segment. Fewer than two points yield no steps.
        if (nearbyPackage == null && finishIndexExact >= finishIndex) {
            return vehicleLines.filter { it.index <= finishIndex && it.stop == null }.takeLast(2)
        }

        val stops = vehicleLines.filter {
            val currentIndex = it.index
            finishIndexExact <= currentIndex && currentIndex <= finishIndex && it.stop == null
        }

        // если есть предыдущая метка, её позиция добавляется в начало,
        // чтобы движение продолжилось с неё
        return if (stops.isNotEmpty() && nearbyPackage != null) {
            val first = stops.first()
            val toVehicleDistance = Coordinate.Companion(null).distanceTo(nearbyPackage.location, first.location)

            // метка ближе двух метров к первой точке: не добавляем
            if (toVehicleDistance <= 2.0) {
                stops
            } else {
                // The synthetic point's distance is set back by the straight gap, so buildSegments
                // sees a segment from the mark to the first point of exactly that length.
                val extra = RoutePoint(
                    stop = null,
                    tripId = nearbyPackage.tripId,
                    index = nearbyPackage.finishIndex,
                    location = nearbyPackage.location,
                    distance = first.distance - toVehicleDistance,
                )

                listOf(extra, *stops.toTypedArray())
            }
        } else {
            stops
        }
    }

    /**
     * Emits the start at once, then every tickMillis advances by speed times the tick length in
     * seconds along the fixed bearing, until the accumulated distance reaches the step's distance.
     * A zero-length step emits only its start.
     */
    private fun createStepFlow(step: RouteStep, bearing: Double): Flow<Coordinate> = flow {
        val multiplier = RouteLimits.tickMillis
        var current = step.start
        emit(current)

        var traveled = Distance.getZero()

        suspend fun sendTick() {
            delay(multiplier)

            var offset = Distance.toMeters(step.speed * multiplier / 1000)

            current = destinationPointByBearing(current, bearing, offset)

            // последний тик упирается в конечную точку шага
            if (traveled + offset > step.distance) {
                offset = step.distance - traveled
                current = step.finish
            }

            traveled += offset

            emit(current)
        }

        while (traveled < step.distance) {
            sendTick()
        }
    }

    /**
     * One emitted position, holding the heading of its step, the location and the index of the
     * point that step heads to. It doubles as the vehicleMark input for the next plan.
     */
    data class Package(
        val tripId: Int,
        val bearing: Double,
        val location: Coordinate,
        val finishIndex: Int,
    )

    /**
     * A straight piece walked at constant speed. Two steps share a finishIndex when a segment is
     * split at the limit.
     */
    private data class RouteStep(
        val start: Coordinate,
        val finish: Coordinate,
        val distance: Double,
        val speed: Double,
        val finishIndex: Int,
    ) {
        override fun toString(): String =
            "STEP(start=$start, finish=$finish, distance=$distance, speed=$speed, finishIndex=$finishIndex)"
    }

    // поток строится на Dispatchers.Default, ошибки возвращаются в Result
    suspend fun plan(vehicle: Vehicle, vehicleMark: Package?) = runCatching {
        // Only building the cold flow runs here, so the Result captures failures such as a missing
        // trip. Errors during collection reach the collector in its own context.
        withContext(Dispatchers.Default) {
            planFlow(vehicle, vehicleMark)
        }
    }

}
