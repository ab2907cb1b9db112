/*
 * Resource lookups for the calendar store: image and text extensions on local Images and Strings
 * objects, each forwarding to the shared registries. Route images and transport names can be null
 * when the registry has none for that key. Transport images are always returned.
 */
package app.resources

import app.model.transport.TransportKey
import app.registry.ConstantRegistry
import app.registry.FieldRegistry
import app.registry.IconMappingKt
import app.registry.Mappers
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/** The app's images as the calendar store reads them. */
object Images

/** The image a city gives one of its routes, if it has one. */
fun Images.routeImage(cityId: Int, routeId: Int): ImageResource? =
    IconMappingKt.iconForCodePair(ConstantRegistry.INSTANCE, cityId, routeId)

/**
 * Unlike routeImage, every transport kind yields an image.
 */
fun Images.transportImage(type: TransportKey): ImageResource =
    IconMappingKt.iconForTransport(ConstantRegistry.INSTANCE, type)

/** The app's texts as the calendar store reads them. */
object Strings {
    val favoriteAdded: StringResource get() = FieldRegistry.favoriteAdded
    val favoriteRemoved: StringResource get() = FieldRegistry.favoriteRemoved
}

/**
 * Null when the registry maps no name to this transport kind.
 */
fun Strings.transportName(type: TransportKey): StringResource? = Mappers.forTransport(FieldRegistry.INSTANCE, type)
