/*
 * Read-only views of MapState. The compass shows whenever bearing is not 0, negative values
 * included.
 */
package app.map.route

import app.map.control.MapStore

// The map controls' state as the route's overlay reads it.
internal val MapStore.MapState.isHandicappedEnabled: Boolean get() = handicapped

internal val MapStore.MapState.isTrafficEnabled: Boolean get() = traffic

internal val MapStore.MapState.isCompassVisible: Boolean get() = bearing != 0
