package app.component

import com.arkivanov.decompose.ComponentContext

/**
 * Base of the screen components: a ComponentContext that passes every call on to the context it
 * was built with.
 */
abstract class ComponentBase(context: ComponentContext) : ComponentContext by context
