package app.component

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.KoinComponent

/**
 * Base of the screen components: a ComponentContext that passes every call on to the context it
 * was built with, and a Koin component for the look-ups the screens make.
 */
abstract class ComponentBase(context: ComponentContext) : ComponentContext by context, KoinComponent
