package app.place

import app.remote.RemoteView
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import screen.TitledScreen

/**
 * The place picker's screens: the place search (Component) and the point on the map (Row).
 */
interface PlaceChildren {
    val stack: Value<ChildStack<*, PlaceChildConfig>>

    sealed interface PlaceChildConfig {
        class Row(val component: TitledScreen) : PlaceChildConfig

        class Component(val component: RemoteView) : PlaceChildConfig
    }
}
