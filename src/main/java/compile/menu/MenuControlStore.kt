/*
 * Aliases the line store to LifecycleEvent and its factory to CompileLineStoreFactory.
 */
package compile.menu

/** The lines of the chosen way on the map. */
typealias MenuControlStore = lifecycleevents.LifecycleEvent

typealias MenuControlStoreFactory = app.lifecycle2.CompileLineStoreFactory
