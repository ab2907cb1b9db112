/*
 * Exposes a pager's page count, fed from a flow, with an image chosen by a numeric code, and
 * forwards page selections to a callback.
 */
package app.pager2

import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.Flow
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import components.PagerComponent
import app.registry.ConstantRegistry
import dev.icerock.moko.resources.ImageResource
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

class PageSelector(
    private val context: ComponentContext,
    dispatcherCode: Int,
    private val countFlow: Flow<Int>,
    private val onSelect: (Int) -> Unit,
) : PagerComponent, ComponentContext by context {

    /**
     * Starts at 0 until the flow emits; with RESUME_PAUSE the flow is collected only while
     * resumed, so a paused component keeps its last count.
     */
    private val countState = MutableValue(0)
    override val count: Value<Int> = countState

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            countFlow bindTo { countState.value = it }
        }
    }

    // Picks the resource that belongs to the given code.
    private val dispatcherContext = when (dispatcherCode) {
        // Codes without a branch fall to defaultRef; the choice is made once at construction, so
        // image stays fixed afterwards.
        62 -> ConstantRegistry.ref62()
        26 -> ConstantRegistry.ref26()
        185 -> ConstantRegistry.ref185()
        458 -> ConstantRegistry.ref458()
        else -> ConstantRegistry.defaultRef()
    }

    override fun selectPage(page: Int) {
        onSelect(page)
    }

    override val image: ImageResource get() = dispatcherContext
}
