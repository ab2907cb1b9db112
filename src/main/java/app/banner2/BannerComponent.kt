/*
 * Exposes a boolean flag and a title through the Source interface. A store held in the instance
 * keeper pushes its boolean state into a MutableValue while the component is started. The title is
 * read from remote config under "banner_source".
 */
package app.banner2

import app.model2.Source
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import remoteconfig.RemoteConfigSource

internal class BannerComponent(
    context: ComponentContext,
) : Source, ComponentContext by context, KoinComponent {

    /**
     * Holds false until the store's first state reaches it.
     */
    private val _state = MutableValue(false)

    private val cache: RemoteConfigSource by inject()

    /**
     * getStore keeps the store in the instance keeper, so BannerModule builds the feature once per
     * keeper rather than on every component creation.
     */
    private val repository: BannerFeature = instanceKeeper.getStore { BannerModule().createBannerFeature() }

    init {
        // Mirrors the store's state into the exposed value while the component is started
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            repository.states bindTo { _state.value = it }
        }
    }

    override fun getState(): Value<Boolean> = _state

    /**
     * Read from remote config on every call with no caching here, so it can be null.
     */
    override fun getTitle(): String? = cache.getString("banner_source")
}
