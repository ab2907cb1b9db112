/*
 * The stop store and its factory alias compile.map's ScreenEvents and CompileStopStoreFactory.
 */
package compile.stop

/** The planner's stop markers on the map (start, finish, the stops of the chosen way). */
typealias StopControlStore = compile.map.ScreenEvents

typealias StopControlStoreFactory = compile.map.CompileStopStoreFactory
