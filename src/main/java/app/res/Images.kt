package app.res

import app.model.transport.TransportKey
import app.registry.ConstantRegistry
import app.registry.IconMappingKt
import dev.icerock.moko.resources.ImageResource

/** The app's images (app/registry). */
object Images

/** The own image of the route [routeId] of the city [cityId], if it has one. */
fun Images.routeImage(cityId: Int, routeId: Int): ImageResource? =
    IconMappingKt.iconForCodePair(ConstantRegistry.INSTANCE, cityId, routeId)

/** The glyph of the transport kind [type]. */
fun Images.typeImage(type: TransportKey): ImageResource =
    IconMappingKt.iconForTransport(ConstantRegistry.INSTANCE, type)
