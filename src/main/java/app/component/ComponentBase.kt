package app.component

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.KoinComponent

/** Base of the app's Decompose components: the given context's lifecycle, state and back handling, plus Koin look-ups. */
abstract class ComponentBase(ctx: ComponentContext) : ComponentContext by ctx, KoinComponent
