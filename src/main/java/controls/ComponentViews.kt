/*
 * Builds the map's control column from plain Android views and keeps it in step with a
 * MapController. The three buttons call the controller's click handlers. One subscription to state
 * toggles the zoom buttons' visibility and the my-location activated flag. Another, to events,
 * shows an AlertDialog for the slot's child. Both subscriptions are bound to the host's lifecycle,
 * and at most one dialog is tracked at a time.
 */
@file:JvmName("ComponentViewsKt")

package controls

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.host.HostViewContext
import app.host.HostViewContexts
import app.map.dialog.GpsDisabledDialog
import app.map.dialog.PermissionDeniedDialog
import com.arkivanov.decompose.value.subscribe
import com.fenlazo.R
import map.control.MapController

/**
 * The map control buttons (zoom in, zoom out, my location) and the dialogs they open when location
 * is off or not allowed.
 */
fun HostViewContext.createComponentView(component: MapController): View {
    val context = HostViewContexts.contextOf(this)
    val zoomIn = Button(context).apply {
        setText(R.string.map_zoom_in)
        setOnClickListener { component.onZoomInClick() }
    }
    val zoomOut = Button(context).apply {
        setText(R.string.map_zoom_out)
        setOnClickListener { component.onZoomOutClick() }
    }
    val myLocation = Button(context).apply {
        setText(R.string.map_my_location)
        setOnClickListener { component.onMyLocationClick() }
    }
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(zoomIn)
        addView(zoomOut)
        addView(myLocation)
    }
    // subscribe(lifecycle) ties the observation to the host's lifecycle, so no manual unsubscribe
    // is needed.
    component.state.subscribe(lifecycle) { state ->
        val zoomVisibility = if (state.zoomButtons) View.VISIBLE else View.GONE
        // GONE takes both zoom buttons out of the layout, so my-location moves up; my-location
        // itself is never hidden.
        zoomIn.visibility = zoomVisibility
        zoomOut.visibility = zoomVisibility
        // isActivated only sets the view's activated state, which state-list drawables can show.
        myLocation.isActivated = state.myLocation
    }
    // Holds the dialog currently on screen, or null; each new slot value replaces it.
    var shown: AlertDialog? = null
    component.events.subscribe(lifecycle) { slot ->
        shown?.setOnDismissListener(null)
        // dismiss() does not cancel, so the old dialog's cancel listener, and with it the
        // component's dismiss, is not called here.
        shown?.dismiss()
        // child is null when the slot is empty, which falls through to else and leaves no dialog
        // shown.
        val dialog = slot.child?.instance
        // Each known dialog type gets its own message; any other child kind shows nothing.
        shown = when (dialog) {
            is GpsDisabledDialog -> showDialog(root, R.string.map_gps_disabled, dialog::confirm, dialog::dismiss)
            is PermissionDeniedDialog -> showDialog(root, R.string.map_permission_denied, dialog::confirm, dialog::dismiss)
            else -> null
        }
    }
    // The column is returned unattached; the caller adds it to a parent.
    return root
}

/**
 * Positive runs confirm and negative runs dismiss, and cancelling with back or an outside touch
 * also runs dismiss. show() opens the dialog and returns it so it can be dismissed later.
 */
private fun showDialog(anchor: View, message: Int, confirm: () -> Unit, dismiss: () -> Unit): AlertDialog =
    AlertDialog.Builder(anchor.context)
        .setMessage(message)
        .setPositiveButton(R.string.map_settings) { _, _ -> confirm() }
        .setNegativeButton(R.string.map_cancel) { _, _ -> dismiss() }
        .setOnCancelListener { dismiss() }
        .show()
