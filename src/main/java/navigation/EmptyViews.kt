@file:JvmName("EmptyViews")

package navigation

import android.view.View
import android.widget.ProgressBar
import app.host.HostViewContext
import app.host.HostViewContexts

/** The sheet's content while a search runs: a spinner. */
fun createPrimary(host: HostViewContext): View = ProgressBar(HostViewContexts.contextOf(host))

/** The sheet's header while a search runs: nothing yet. */
fun createSecondary(host: HostViewContext): View = View(HostViewContexts.contextOf(host))
