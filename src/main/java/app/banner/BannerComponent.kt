/*
 * Turns a BannerStore's state stream into a MessageComponent state that holds at most one message,
 * and routes user actions back to the store. Each emitted item list is mapped on Dispatchers.IO to
 * the first item whose review flag is false, or to no message when none qualifies. Both dismiss
 * and close return without effect when no message is shown.
 */
package app.banner

import app.message.MessageComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class BannerComponent(
    private val context: ComponentContext,
    private val store: BannerStore,
    private val openMessageDialog: () -> Unit,
) : MessageComponent, ComponentContext by context {

    private val _state = MutableValue(MessageComponent.State())

    init {
        // The binding runs only while the lifecycle is between resume and pause, so lists emitted
        // while paused are not written into the state.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states
                .map(::toState)
                .flowOn(Dispatchers.IO) bindTo { _state.value = it }
        }
    }

    override val state: Value<MessageComponent.State> = _state

    override fun dismiss() {
        val state = state.value.message ?: return
        when {
            // Any non-empty item url sends an open action; otherwise the dialog callback runs
            // instead of a store action.
            state.containsUrl -> store.accept(BannerStore.BannerAction.OpenBanner(state.id))
            else -> openMessageDialog()
        }
    }

    override fun close() {
        val state = state.value.message ?: return
        store.accept(BannerStore.BannerAction.CloseBanner(state.id))
    }

    // Shows the first line that is not hidden
    private fun toState(lines: List<BannerStore.BannerItem>) =
        MessageComponent.State(lines.firstOrNull { !it.review }?.toBanner())

    private fun BannerStore.BannerItem.toBanner() =
        MessageComponent.Message(
            id = id,
            header = header,
            description = description,
            containsUrl = url.isNotEmpty(),
        )
}
