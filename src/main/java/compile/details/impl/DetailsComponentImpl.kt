/*
 * DetailsComponentImpl is another name for feature.compile.details.PageComposition, not a separate
 * class.
 */
package compile.details.impl

typealias DetailsComponentImpl = feature.compile.details.PageComposition
