/*
 * Another name for moko's ImageResource; it adds no behaviour of its own.
 */
package app.resources

typealias ConstantRef = dev.icerock.moko.resources.ImageResource
