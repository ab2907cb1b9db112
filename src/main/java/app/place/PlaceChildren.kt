/*
 * A place picker's navigation, as a stack observed through a Value. Each config carries its
 * screen's component: Row carries a titled screen and Component a remote view.
 */
package app.place

import app.remote.RemoteView
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import screen.TitledScreen

/**
 * The place picker's screens: the place search (Component) and the point on the map (Row).
 */
interface PlaceChildren {
    val childStack: Value<ChildStack<*, PlaceChildConfig>>

    sealed interface PlaceChildConfig {
        open class Row(val component: TitledScreen) : PlaceChildConfig

        open class Component(val component: RemoteView) : PlaceChildConfig
    }
}
