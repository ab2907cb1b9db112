package app.stackview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.host.HostViewContext
import app.host.ParentViewContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.subscribe
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy

/**
 * Shows the active child of a component's stack. Each time another child becomes active the
 * renderer builds its view in a context whose lifecycle follows the host's and ends when the
 * child is replaced.
 */
class StackHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun <C : Any, T : Any> bind(
        stack: Value<ChildStack<C, T>>,
        lifecycle: Lifecycle,
        replaceChildren: (HostViewContext, ViewGroup, ChildStack<C, T>, ChildStack<C, T>?) -> Unit,
    ) {
        var current: ChildStack<C, T>? = null
        var childLifecycle: LifecycleRegistry? = null
        var follow: Lifecycle.Callbacks? = null
        stack.subscribe(lifecycle, ObserveLifecycleMode.CREATE_DESTROY) { newStack ->
            val old = current
            current = newStack
            if (old != null && old.active.configuration == newStack.active.configuration &&
                old.active.instance === newStack.active.instance
            ) return@subscribe
            follow?.let(lifecycle::unsubscribe)
            childLifecycle?.destroy()
            val child = LifecycleRegistry()
            val callbacks = object : Lifecycle.Callbacks {
                override fun onCreate() = child.onCreate()
                override fun onStart() = child.onStart()
                override fun onResume() = child.onResume()
                override fun onPause() = child.onPause()
                override fun onStop() = child.onStop()
                override fun onDestroy() = child.onDestroy()
            }
            childLifecycle = child
            follow = callbacks
            lifecycle.subscribe(callbacks)
            replaceChildren(ParentViewContext(this, child), this, newStack, old)
        }
    }
}
