/*
 * Names the map control store and its builder in this package. Both are aliases only.
 */
package mapcontrol.impl

typealias MapControlStore = app.map.control.MapStore

typealias MapControlStoreFactory = app.map.control.MapControlStoreHolder
