@file:JvmName("PanelViews")

package panel

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog6.ListDialog
import app.dialog6.SelectDialog
import app.dialog7.MultiChoiceDialogKt
import app.dialog7.SingleChoiceDialogKt
import app.host.HostViewContext
import app.host.HostViewContexts
import app.ui.ext.DialogLifecycleKt
import app.valvotor.api.ValvoTorComponent
import com.arkivanov.decompose.value.subscribe
import com.fenlazo.R

/**
 * The route planner's settings: back, the route type and the transports (a tap opens their choice)
 * and the option that can be checked; the route type's and the transports' dialogs shown as the first
 * commit's dialog.android.DialogViewsKt shows them.
 */
fun createPanel(host: HostViewContext, component: ValvoTorComponent): View {
    val context = HostViewContexts.contextOf(host)
    val back = Button(context).apply {
        setText(R.string.planner_back)
        setOnClickListener { component.onBack() }
    }
    val type = TextView(context).apply { setOnClickListener { component.type() } }
    val transports = TextView(context).apply { setOnClickListener { component.onChoice() } }
    val checked = CheckBox(context).apply { setOnClickListener { component.onRefresh() } }
    component.state.subscribe(host.lifecycle) { state ->
        type.text = context.getString(R.string.planner_type) + ": " + state.typeText
        transports.text = context.getString(R.string.planner_transports) + ": " + state.transportsText
        checked.text = state.checkedText
        checked.isChecked = state.isChecked
    }
    DialogLifecycleKt.bindDialogLifecycle(component.dialogSlot, host.lifecycle) { dialog ->
        when (dialog) {
            is SelectDialog -> SingleChoiceDialogKt.showSingleChoiceDialog(host, dialog)
            is ListDialog -> MultiChoiceDialogKt.showMultiChoiceDialog(host, dialog)
            else -> null
        }
    }
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(back)
        addView(type)
        addView(checked)
        addView(transports)
    }
}
