package app.banner

import app.message.NearByBannerComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class BannerComponent(
    private val context: ComponentContext,
    private val store: NearByLinesPreference,
    private val openMessageDialog: () -> Unit,
) : NearByBannerComponent, ComponentContext by context {

    private val _state = MutableValue(NearByBannerComponent.State())

    init {
        // Collects store states only while resumed, so updates stop while paused.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states
                .map(::toState)
                .flowOn(Dispatchers.IO) bindTo { _state.value = it }
        }
    }

    override val state: Value<NearByBannerComponent.State> = _state

    override fun dismiss() {
        // With no visible message, both dismiss and close do nothing.
        val state = state.value.message ?: return
        when {
            // A message with a non-empty url goes to the store as Open; otherwise the dialog
            // callback runs and the store gets no action.
            state.containsUrl -> store.accept(NearByLinesPreference.Action.Open(messageId = state.id))
            else -> openMessageDialog()
        }
    }

    override fun close() {
        val state = state.value.message ?: return
        store.accept(NearByLinesPreference.Action.Close(messageId = state.id))
    }

    // Shows the first line that is not hidden
    private fun toState(lines: List<NearByLinesPreference.Line>) =
        NearByBannerComponent.State(lines.firstOrNull { !it.isHidden }?.toBanner())

    /**
     * containsUrl is true for any non-empty url, without checking its format.
     */
    private fun NearByLinesPreference.Line.toBanner() =
        NearByBannerComponent.Message(
            id = id,
            header = header,
            description = description,
            containsUrl = url.isNotEmpty(),
        )
}
