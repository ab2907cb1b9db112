@file:JvmName("StackViews")

package navigation

import android.view.View
import app.action.ActionItem
import app.host.HostViewContext
import app.host.HostViewContexts

/** The sheet's header over an error: empty, the error and its retry are the content. */
@Suppress("UNUSED_PARAMETER")
fun createSecondary(host: HostViewContext, component: ActionItem): View = View(HostViewContexts.contextOf(host))
