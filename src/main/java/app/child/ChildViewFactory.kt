/*
 * Two overloads build the same centred placeholder, one from the timetable's content state and one
 * from the route list's page state. Each returns a full-size FrameLayout with a wrap-size child
 * centred in it. The child is a TextView with the error text for an error state, and a ProgressBar
 * for any other state. The JvmName annotation lets Java call them as ChildViewFactory.create.
 */
@file:JvmName("ChildViewFactory")

package app.child

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.model.TransitScreenModel
import app.routelist.TransitState

/** The timetable's content while it loads (a progress circle) or when it failed (the message). */
fun create(host: HostViewContext, state: TransitScreenModel.ContentState): View {
    val context = HostViewContexts.contextOf(host)
    val content = if (state is TransitScreenModel.ContentState.Error) {
        TextView(context).apply { text = state.message }
    } else {
        ProgressBar(context)
    }
    return FrameLayout(context).apply {
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT.
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        addView(content, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
    }
}

/** The route list's content while it loads (a progress circle) or when it failed (the error). */
fun create(host: HostViewContext, state: TransitState.PageState): View {
    val context = HostViewContexts.contextOf(host)
    val content = if (state is TransitState.PageState.ErrorState) {
        TextView(context).apply { text = state.throwable.message }
    } else {
        ProgressBar(context)
    }
    return FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        addView(content, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
    }
}
