package app.stop.header

import app.header.ScreenHeader
import app.stop.StopStore
import app.stop.remote.StopRemoteStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

/**
 * The stop panel's header: the stop's name and whether it is a favourite (StopStore); back,
 * favourite and share go to the panel and its store.
 */
class StopHeaderComponent(
    context: ComponentContext,
    openMenu: () -> Unit,
    private val onBack: () -> Unit,
    private val store: StopStore,
    remoteStore: StopRemoteStore,
) : ScreenHeader, ComponentContext by context {

    private val mutableState = MutableValue(ScreenHeader.State())

    override val state: Value<ScreenHeader.State> = mutableState

    init {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.states.map { ScreenHeader.State(it.stop?.name, it.isFavorite) } bindTo { mutableState.value = it }
        }
    }

    override fun onBack() = onBack.invoke()

    override fun onFavorite() = store.accept(StopStore.ItemAction.Favorite.INSTANCE)

    override fun onShare() = store.accept(StopStore.ItemAction.Share.INSTANCE)
}
