/*
 * Turns a routing response, where each item is a list of route connections, into ranked trip
 * options. planTrip loads stops, routes and transports from local stores once and then builds each
 * option concurrently. For each option, buildTripLegs decodes every route's schema to cut out the
 * ridden stop segment and its polyline, insertTransferLegs surrounds the rides with walking legs,
 * and buildTripResult totals cost, time and distance. The options are then sorted by the requested
 * priority, and the first one is marked for preview. An option whose legs fail to build is dropped
 * instead of failing the whole call.
 */
package app.transit4

import app.color.ColorValue
import app.content.ContentItem
import app.content.Icon
import app.data.Route
import app.data.Stop
import app.data.Transport
import app.geo.Coordinate
import app.geo.Distance
import app.geo.Polyline
import app.geo.Speed
import app.geo.travelTime
import app.load.RoutePlanner
import app.model.transport.TransportKey
import app.overlay.PolylineOptions
import app.pages2.BatchPageRepository
import app.pages2.ItemStore
import app.pages2.PageRepository
import app.registry.ConstantRegistry
import app.registry.IconMappingKt
import app.route5.Schema
import app.route5.loadFiltered
import app.route5.TripStopModel
import app.schedule2.TransportResolver
import app.schema.SchemaTrip
import app.schema.SchemaTripUtilsKt
import app.settings.model.RoutePriority
import app.usage.UsageState
import app.util.geo.reduceValues
import app.util.geo.sumDurations
import compile.CompileRemote
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * TripPlanner - построение трипов из ответа
 */
class TripPlanner(
    private val json: Json,
    private val limit: Int,
    private val stopLocal: PageRepository,
    private val routeLocal: ItemStore,
    private val transportLocal: BatchPageRepository
) {

    suspend fun planTrip(response: CompileRemote.Response): List<RoutePlanner.Way> = coroutineScope {
        // Stops load in parallel with the route and transport lookups below, and each option's
        // coroutine awaits this one shared result. A failed load gives an empty list, which leaves
        // legs without stops rather than failing them.
        val allStops = async { stopLocal.count().getOrElse { emptyList() } }

        // Route ids are gathered across all options and deduplicated so each route is fetched
        // once; options [[12,7],[12]] fetch only 12 and 7.
        val uniqueRouteIds = response.items
            .flatMap { it.map { conn -> conn.routeId } }
            .distinct()

        val allRoutes = routeLocal.getByIds(uniqueRouteIds.map { it.toLong() }).getOrElse { emptyList() }
        val uniqueTransportIds = allRoutes.map { it.transportId }.distinct()
        // Transports are looked up only for routes that were actually found, so a missing route
        // also skips its transport.
        val allTransports = transportLocal.insertAll(uniqueTransportIds).getOrElse { emptyList() }

        // There is one async per option, and each yields a Result. Because buildTripLegs wraps its
        // work in runCatching, an exception while building one option's legs stays inside that
        // option.
        val legsDeferred = response.items.map { connections ->
            async {
                val stops = allStops.await()
                val triLegs = buildTripLegs(connections, stops, allRoutes, allTransports)

                triLegs.map {
                    insertTransferLegs(it, response.start, response.finish)
                }
            }
        }

        // Failed options are dropped here by getOrNull, so the output can hold fewer ways than
        // response.items.
        val allTergos = legsDeferred.awaitAll()
            .mapNotNull { it.getOrNull() }

        val triResults = allTergos.map { legs ->
            buildTripResult(legs)
        }

        val sortedTrips = sortByMode(triResults, response.type)

        // Only the top-ranked way becomes PREVIEW; the others keep the NONE set in
        // buildTripResult.
        return@coroutineScope sortedTrips.mapIndexed { index, way ->
            if (index == 0) way.copy(select = RoutePlanner.SelectMode.PREVIEW) else way
        }
    }

    /**
     * Путь если есть расстояние
     */
    private fun createWalkLeg(from: Coordinate, to: Coordinate): RoutePlanner.Transport.Foot? {
        // Identical points give no walk leg, so a stop lying exactly at the start point adds
        // nothing.
        if (from == to) return null

        // The straight distance between the two points, then the time to cover it at the fixed
        // walk speed.
        val distance = Coordinate.Companion(null).distanceTo(from, to)
        val walkSeconds = distance.travelTime(Speed.Companion(null).walkSpeed)

        return RoutePlanner.Transport.Foot(walkSeconds, distance)
    }

    /**
     * Builds a walk between a point and a ride's first stop (isStart) or last stop. It returns
     * null when the ride has no stops or the stop sits on the point itself.
     */
    private fun createEdgeWalkLeg(from: Coordinate, route: RoutePlanner.Transport.Route, isStart: Boolean): RoutePlanner.Transport.Foot? {
        val edgeStop = if (isStart) {
            route.stops.firstOrNull()
        } else {
            route.stops.lastOrNull()
        }

        val stopLocation = edgeStop?.location ?: return null
        return createWalkLeg(from, stopLocation)
    }

    private fun insertTransferLegs(legs: List<RoutePlanner.Transport.Route>, start: Coordinate, finish: Coordinate): List<RoutePlanner.Transport> {
        val resultList = mutableListOf<RoutePlanner.Transport>()

        legs.forEachIndexed { index, currentLeg ->

            if (index == 0) {
                // Access walk from the trip start to the first ride's first stop.
                createEdgeWalkLeg(start, currentLeg, true)?.let { resultList.add(it) }
            }

            resultList.add(currentLeg)

            if (index < legs.lastIndex) {
                val nextLeg = legs[index + 1]
                // Transfer walk between this ride's last stop and the next ride's first stop,
                // passed with the next stop as the from point.
                nextLeg.stops.firstOrNull()?.location?.let { coordinateNext ->
                    createEdgeWalkLeg(coordinateNext, currentLeg, false)?.let { resultList.add(it) }
                }
            }
        }

        // Egress walk from the last ride's last stop to the finish. For rides A then B the result
        // is walk, A, walk, B, walk, with each walk omitted when its points coincide or a stop is
        // missing.
        val finishLeg = legs.last()
        createEdgeWalkLeg(finish, finishLeg, false)?.let { resultList.add(it) }

        return resultList
    }

    /**
     * Строим путь [Result] (с Result для error handling)
     */
    private suspend fun buildTripLegs(
        connections: List<CompileRemote.Transfer>,
        allStops: List<Stop>,
        allRoutes: List<Route>,
        allTransports: List<Transport>
    ): Result<List<RoutePlanner.Transport.Route>> = runCatching {

        val legs = mutableListOf<RoutePlanner.Transport.Route>()

        for (connection in connections) {
            val rawLeg = buildTripLeg(
                connection = connection,
                stops = allStops,
                routes = allRoutes,
                transports = allTransports
            )

            val lastLeg = legs.lastOrNull()

            // Two consecutive metro legs count as one fare: the second is set to Free, so
            // buildTripResult charges only the first. Metro, metro, bus at 50 each totals 100.
            val isContinuingMetro =
                lastLeg?.transportKey == TransportKey.METRO &&
                        rawLeg.transportKey == TransportKey.METRO

            if (isContinuingMetro) {
                val upgradedLeg = rawLeg.copy(routePrice = UsageState.Free.INSTANCE)
                legs.add(upgradedLeg)
            } else {
                legs.add(rawLeg)
            }
        }

        legs
    }

    /**
     * Строим один leg
     */
    private suspend fun buildTripLeg(
        connection: CompileRemote.Transfer,
        stops: List<Stop>,
        routes: List<Route>,
        transports: List<Transport>
    ): RoutePlanner.Transport.Route {

        // first throws when the route or transport was not loaded; runCatching in buildTripLegs
        // turns this into a dropped option.
        val route = routes.first { it.id == connection.routeId }
        val transport = transports.first { it.id == route.transportId }
        val schema = route.loadLanguage(json)
        val legModels = filterLegSegment(connection, schema)
        val polylinePoints = buildSummary(legModels, schema)

        val distance = Distance.Companion(null).totalOf(polylinePoints.points)
        val routeSpeed = route.speed
        val transportSpeed = transport.speed
        // A positive route speed wins; otherwise the transport's speed is used. Route 0 with
        // transport 30 uses 30, which is converted from km/h and then clamped.
        val selectedSpeed = if (routeSpeed > 0) routeSpeed else transportSpeed

        val distanceTravelTime = Speed.Companion(null).let { it.clamp(it.fromKmh(selectedSpeed)) }
        val transportKey = TransportResolver.detectTransportType(transport)
        // When the route colour is missing or unparsable, a colour is resolved from the transport
        // and its detected type.
        val routeColor = route.loadColor()
            ?: TransportResolver.resolveStop(transport, transportKey)

        // If a code icon exists for this route id (looked up with limit), it is shown plainly.
        // Otherwise the transport-type icon is tinted, and a name badge in the route colour is
        // added.
        val numberRef = IconMappingKt.iconForCodePair(ConstantRegistry.INSTANCE, limit, connection.routeId)
        val numberIcon = when (numberRef) {
            null -> Icon.Tinted(
                IconMappingKt.iconForTransport(ConstantRegistry.INSTANCE, transportKey)
            )
            else -> Icon.Plain(numberRef)
        }

        val routeNumber = when (numberRef) {
            null -> ContentItem.Route(
                name = route.name,
                color = routeColor
            )
            else -> null
        }

        val routePrice = route.loadFee()

        val polylineId = formatKey(connection)
        // The polyline still needs a colour when both lookups give none, so a fixed RGBA value is
        // used.
        val polyColor = routeColor
            ?: ColorValue.from(
                r = 122,
                g = 195,
                b = 53,
                a = 179
            )

        val polylineOptions = PolylineOptions(
            polyColor,
            polylinePoints.points,
            null
        )

        // Stops are matched by id in leg order. Ids not found in the loaded stops are skipped, so
        // legStops can be shorter than legModels.
        val legStops = legModels.mapNotNull { model ->
            stops.firstOrNull { it.id == model.stop }
        }

        // Ride time comes from the polyline length and the chosen speed, not from a timetable.
        return RoutePlanner.Transport.Route(
            time = distance.travelTime(distanceTravelTime),
            distance = distance,
            routeId = route.id,
            routeIcon = numberIcon,
            routeNumber = routeNumber,
            routePrice = routePrice,
            transportKey = transportKey,
            stops = legStops,
            line = polylineId to polylineOptions,
            expand = false
        )
    }

    /**
     * Строим график полилинии между остановками
     */
    private suspend fun buildSummary(models: List<TripStopModel>, schema: Schema): Polyline {
        // models must not be empty; an empty segment makes first() throw, which drops the option.
        val stopFrom = models.first().index
        val stopTo = models.last().index

        // The schema's line is sliced between the leg's first and last stop indices, with all leg
        // indices passed on to sliceExcluding.
        val items = schema.loadFiltered(true)

        val segmentIndices = models.map { it.index }

        return items.sliceExcluding(
            stopFrom,
            stopTo,
            segmentIndices
        )
    }

    private fun filterLegSegment(connection: CompileRemote.Transfer, schema: Schema): List<TripStopModel> {
        // Stop models from every trip in the schema are merged into one list, so the searches
        // below span all trips.
        @Suppress("UNCHECKED_CAST")
        val allTriModels = schema.trips.flatMap { SchemaTripUtilsKt.toStopModels(it as SchemaTrip) as List<TripStopModel> }

        // The first model matching the start direction and stop marks boarding, and the same rule
        // on the finish fields marks alighting. No match throws.
        val fromModel = allTriModels.first {
            it.direction == connection.directionStart &&
                    it.stop == connection.stopStart
        }

        val toModel = allTriModels.first {
            it.direction == connection.directionFinish &&
                    it.stop == connection.stopFinish
        }

        // The kept models have indices from boarding to alighting inclusive; boarding 3 and
        // alighting 6 keep indices 3 to 6. If alighting comes before boarding, the list is empty.
        return allTriModels.filter {
            it.index >= fromModel.index &&
                    it.index <= toModel.index
        }
    }

    /**
     * Builds the polyline key from the route and both endpoints; route 12 from direction 0 stop 5
     * to direction 0 stop 9 gives 12_0,5_0,9.
     */
    private fun formatKey(connection: CompileRemote.Transfer): String {
        return "${connection.routeId}_" +
                "${connection.directionStart},${connection.stopStart}_" +
                "${connection.directionFinish},${connection.stopFinish}"
    }

    private fun sortByMode(triResults: List<RoutePlanner.Way>, mode: RoutePriority): List<RoutePlanner.Way> {
        // FAST orders by total time, and every other priority orders by total cost. sortedWith is
        // stable, so ties keep the response order.
        return when (mode) {
            RoutePriority.FAST -> {
                triResults.sortedWith(DepartureComparator())
            }

            else -> {
                triResults.sortedWith(CostComparator())
            }
        }
    }

    /**
     * Строим путь результата
     */
    private fun buildTripResult(legs: List<RoutePlanner.Transport>): RoutePlanner.Way {
        val routeLegs = legs.filterIsInstance<RoutePlanner.Transport.Route>()

        // The way id is the ride route ids joined by commas, so rides on 12 then 7 give 12,7;
        // walks add nothing.
        val key = routeLegs.joinToString(",") { it.stopIdString }

        // Only counted prices add up; Free and Unknown legs add nothing to the total.
        val totalCost = routeLegs
            .map { it.routePrice }
            .filterIsInstance<UsageState.Count>()
            .sumOf { it.value }

        // Time and distance include walking legs as well as rides.
        val totalTime = legs.map { it.time }.sumDurations()
        val totalResult = legs.map { it.distance }.reduceValues()

        return RoutePlanner.Way(
            id = key,
            cost = totalCost,
            time = totalTime,
            distance = totalResult,
            select = RoutePlanner.SelectMode.NONE,
            transfer = legs
        )
    }

    private val RoutePlanner.Transport.Route.stopIdString: String
        get() = "${routeId}"

    class DepartureComparator : Comparator<RoutePlanner.Way> {

        /**
         * Compares only the total trip time.
         */
        override fun compare(triResult: RoutePlanner.Way, other: RoutePlanner.Way): Int {
            val thisTime = triResult.time
            val otherTime = other.time
            val thisDuration = thisTime
            val otherDuration = otherTime
            return compareValues(thisDuration, otherDuration)
        }

    }

    class CostComparator : Comparator<RoutePlanner.Way> {

        override fun compare(triResult: RoutePlanner.Way, other: RoutePlanner.Way): Int {
            // Compares only the summed counted fares.
            val thisCost = triResult.cost
            val otherCost = other.cost
            return compareValues(thisCost, otherCost)
        }

    }

    // The route's stored schema (stops of its trips and the line), its colour and its fare.
    @Suppress("UNCHECKED_CAST")
    private fun Route.loadLanguage(json: Json): Schema =
        json.decodeFromString(Schema.Companion.serializer() as KSerializer<Schema>, schema)

    /**
     * An unparsable colour gives null instead of an error.
     */
    private fun Route.loadColor(): ColorValue? = ColorValue.parse(color).getOrNull()

    /**
     * A positive price is a counted fare, exactly zero is free, and a negative value means
     * unknown.
     */
    private fun Route.loadFee(): UsageState = when {
        price > 0 -> UsageState.Count(price)
        price == 0.0 -> UsageState.Free.INSTANCE
        else -> UsageState.Unknown.INSTANCE
    }
}
