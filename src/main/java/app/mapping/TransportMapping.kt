package app.mapping

import app.color.ColorValue
import app.data.Route
import app.data.Transport
import app.model.transport.TransportKey
import app.schedule2.TransportResolver

/** The kind of [this] transport. */
fun Transport.transportType(): TransportKey = TransportResolver.detectTransportType(this)

/** The route's own colour, if it has a valid one. */
fun Route.routeColor(): ColorValue? = ColorValue.of(color)

/** The colour of [this] transport of kind [type]. */
fun Transport.typeColor(type: TransportKey): ColorValue = TransportResolver.resolveStop(this, type)
