package app.route3

import app.action.ActionItem
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/** A full screen with a back button over a stack of nothing yet, one view (an error) or tabbed pages. */
interface RouteComponent {
    val childStack: Value<ChildStack<*, Child>>

    fun back()

    sealed class Child {
        data object Empty : Child()

        class Single(val config: ActionItem) : Child()

        class Tabs(val config: RouteContract) : Child()
    }
}
