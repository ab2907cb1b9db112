/*
 * Adapts a BroadcastReceiver to a plain callback. Registering and unregistering are left to the
 * caller.
 */
package location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Calls [onProvidersChanged] for each broadcast it is registered for (location providers turned
 * on or off).
 */
class LocationReceiver(private val onProvidersChanged: () -> Unit) : BroadcastReceiver() {
    /**
     * The context and intent are ignored, so every delivered broadcast triggers the callback,
     * whatever its action.
     */
    override fun onReceive(context: Context, intent: Intent) {
        onProvidersChanged()
    }
}
