/*
 * Gives the map controls contract a name in this package; there is no code of its own.
 */
package mapcontrol.api

typealias MapControlComponent = map.control.MapController
