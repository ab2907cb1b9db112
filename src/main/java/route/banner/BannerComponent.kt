/*
 * Publishes the first alert in RouteAlertStore that is not hidden as banner state, and sends open
 * or close actions for that banner back to the store. While the component is resumed, store states
 * are mapped on Dispatchers.Default into mutableState. open and close read the last published
 * banner, so they act on the most recent mapping.
 */
package route.banner

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import route.alert.RouteAlertStore
import route.api.RouteBannerComponent

class BannerComponent(
    private val context: ComponentContext,
    private val store: RouteAlertStore,
) : RouteBannerComponent, ComponentContext by context {

    private val mutableState = MutableValue(RouteBannerComponent.State())

    init {
        // With RESUME_PAUSE, the subscription runs only between resume and pause, so the state
        // stops updating while paused.
        bind(
            lifecycle = lifecycle,
            mode = BinderLifecycleMode.RESUME_PAUSE,
        ) {
            store.states
                .map(::toState)
                .flowOn(Dispatchers.Default) bindTo { mutableState.value = it }
        }
    }

    override val state: Value<RouteBannerComponent.State> = mutableState

    /**
     * Does nothing when no banner is shown, and the action is keyed by the banner's header.
     */
    override fun open() {
        state.value.banner?.let { banner ->
            store.accept(RouteAlertStore.ListAction.OpenAction(banner.header))
        }
    }

    override fun close() {
        state.value.banner?.let { banner ->
            store.accept(RouteAlertStore.ListAction.CloseAction(banner.header))
        }
    }

    /**
     * For example, items [hidden A, visible B] give banner B, while an empty or all-hidden list
     * gives a null banner.
     */
    private fun toState(state: RouteAlertStore.State): RouteBannerComponent.State = RouteBannerComponent.State(
        banner = state.items
            .firstOrNull { item -> !item.entity.isHidden() }
            ?.toBannerState(),
    )

    /**
     * The url field only records whether the item has a link, not the link itself.
     */
    private fun RouteAlertStore.ListItem.toBannerState() = RouteBannerComponent.BannerItem(
        id = id,
        header = header,
        description = description,
        url = url != null,
    )
}
