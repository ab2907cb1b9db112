/*
 * The store is the same LifecycleEvent type as MenuControlStore; its factory is
 * VehicleStoreFactory.
 */
package compile.settings

/** The vehicles of the chosen way's routes on the map. */
typealias SettingsControlStore = lifecycleevents.LifecycleEvent

typealias SettingsControlStoreFactory = app.lifecycle.v1.VehicleStoreFactory
