/*
 * Builds the permission screen's views in code and ties them to a ButtonComponent. The button
 * forwards taps to requestPermission, and the component's state, read as a slot, drives an
 * AlertDialog. createButtonView subscribes to that slot before calling the component's onStart, so
 * changes made during start reach the subscription. It then returns the layout for the host to
 * attach.
 */
package app.buttons

import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.permission.ButtonComponent
import app.permission.dialog.PermissionDialogComponent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.fenlazo.R

/**
 * The view of the location-permission screen: a short explanation and a button that asks for
 * the permission; the screen's dialog (privacy policy or close) is shown while its slot is filled.
 */
object ButtonViewFactory {

    @JvmStatic
    fun createButtonView(host: HostViewContext, component: ButtonComponent): View {
        // Every view and the dialog are created with the host's context from HostViewContexts.
        val context = HostViewContexts.contextOf(host)
        val layout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        layout.addView(TextView(context).apply {
            setText(R.string.location_permission_text)
            gravity = Gravity.CENTER
        })
        layout.addView(Button(context).apply {
            setText(R.string.location_permission_button)
            setOnClickListener { component.requestPermission() }
        })
        bindDialog(host, component.state)
        component.onStart()
        return layout
    }

    // Shows the slot's dialog while the slot holds one, and closes it when the slot empties or the
    // view goes away.
    @Suppress("UNCHECKED_CAST")
    private fun bindDialog(host: HostViewContext, state: Value<*>) {
        var dialog: Dialog? = null
        // The state is cast to a slot of any configuration; subscribe calls back at once with the
        // current slot and again on each change.
        val cancellation = (state as Value<ChildSlot<*, *>>).subscribe { slot ->
            dialog?.dismiss()
            // The old dialog is dismissed before a new one is built, so at most one is open; an
            // empty slot, or a child that is not a PermissionDialogComponent, leaves none.
            dialog = (slot.child?.instance as? PermissionDialogComponent)?.let { createDialog(host, it) }
            dialog?.show()
        }
        // On host destroy the subscription is cancelled first, so no callback can reopen a dialog,
        // and then any open dialog is dismissed.
        host.lifecycle.doOnDestroy {
            cancellation.cancel()
            dialog?.dismiss()
        }
    }

    /**
     * Cancelling by back or by an outside tap calls dismiss on the component just as the close
     * button does, while the privacy button calls openPrivacy.
     */
    private fun createDialog(host: HostViewContext, component: PermissionDialogComponent): Dialog =
        AlertDialog.Builder(HostViewContexts.contextOf(host))
            .setMessage(R.string.location_permission_dialog)
            .setPositiveButton(R.string.location_permission_privacy) { _, _ -> component.openPrivacy() }
            .setNegativeButton(R.string.location_permission_close) { _, _ -> component.dismiss() }
            .setOnCancelListener { component.dismiss() }
            .create()
}
