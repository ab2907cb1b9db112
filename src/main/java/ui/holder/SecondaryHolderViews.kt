@file:JvmName("SecondaryHolderViews")

package ui.holder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.route2.Session
import com.arkivanov.decompose.value.subscribe
import com.fenlazo.R

/** A trip's header: its summary and a button that closes the details. */
fun create(host: HostViewContext, component: Session): View {
    val context = HostViewContexts.contextOf(host)
    val summary = TextView(context).apply { layoutParams = LinearLayout.LayoutParams(0, -2, 1f) }
    val close = Button(context).apply {
        setText(R.string.planner_close)
        setOnClickListener { component.close() }
    }
    component.state.subscribe(host.lifecycle) { summary.text = it?.toString() }
    return LinearLayout(context).apply {
        addView(summary)
        addView(close)
    }
}
