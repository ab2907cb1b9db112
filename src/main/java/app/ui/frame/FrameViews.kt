/*
 * Builds the alerts screen as a vertical column: a toolbar with one menu button, and below it a
 * stack host that swaps in one view per stack change. The active child's Screen.Status becomes a
 * list, a spinner or an empty placeholder. A loaded status hands its TimetableView to createList,
 * which feeds its items to a RecyclerView adapter.
 */
package app.ui.frame

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.lifecycle.LifecycleBinder
import app.registry.ConstantRegistry
import app.registry.Labels
import app.stackview.StackHostView
import app.timetable2.TimetableView
import app.toolbar.ToolbarConfig
import app.toolbar.ToolbarContent
import app.toolbar.ToolbarFactory
import app.ui.list3.ItemAdapter
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import placeholder.EmptyViewFactory
import ui.screen.Screen

/** The view of a [Screen] of the city (the alerts list): a bar with the menu button over its status. */
object FrameViews {
    @JvmStatic
    fun createFrame(host: HostViewContext, component: Screen): View {
        val context = HostViewContexts.contextOf(host)
        val menu = ToolbarConfig.button(host, ConstantRegistry.menuIcon()) { component.dismiss() }
        val stack = StackHostView(context).apply {
            // Height 0 with weight 1 makes the stack take all the height the toolbar leaves.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            // The cast is unchecked, so the item type is only tested when newStack.active.instance
            // is used as a Screen.Status.
            @Suppress("UNCHECKED_CAST")
            bind(component.state as Value<ChildStack<Any, Screen.Status>>, host.lifecycle) { child, parent, newStack, _ ->
                parent.removeAllViews()
                parent.addView(createStatus(child, newStack.active.instance))
            }
        }
        return LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Labels.backgroundColor().getColor(context))
            addView(ToolbarFactory.create(host, ToolbarContent.create(host, menu)))
            addView(stack)
        }
    }

    /**
     * Any status other than Loaded or Loading falls to the empty placeholder.
     */
    private fun createStatus(host: HostViewContext, status: Screen.Status): View = when (status) {
        is Screen.Status.Loaded -> createList(host, status.state)
        is Screen.Status.Loading -> ProgressBar(HostViewContexts.contextOf(host))
        else -> EmptyViewFactory.create(host)
    }

    private fun createList(host: HostViewContext, component: TimetableView): View {
        // A tapped row passes its id to setSelectedIndex as the index.
        val adapter = ItemAdapter { id: Int -> component.setSelectedIndex(id) }
        LifecycleBinder.bind(component.state, host.lifecycle, null) { state: TimetableView.TimetableState ->
            adapter.submitList(state.items)
        }
        return RecyclerView(HostViewContexts.contextOf(host)).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
