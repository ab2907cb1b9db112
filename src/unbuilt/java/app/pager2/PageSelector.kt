package app.pager2

import app.binding2.bind
import app.component.ComponentContext
import app.flow.ValueStream
import app.lifecycle.BindMode
import app.pager.PageHost
import app.registry.ConstantRegistry
import app.resources.ConstantRef
import app.state.MutableScreenState
import app.state.ScreenState

class PageSelector(
    private val context: ComponentContext,
    dispatcherCode: Int,
    private val countFlow: ValueStream<Int>,
    private val onSelect: (Int) -> Unit,
) : PageHost, ComponentContext by context {

    /**
     * Reads 0 until countFlow emits its first value.
     */
    private val countState = MutableScreenState(0)
    override val count: ScreenState<Int> = countState

    init {
        // The flow is collected only between resume and pause, so count can lag while paused.
        bind(lifecycle, BindMode.RESUME_PAUSE) {
            connect(countFlow) { countState.value = it }
        }
    }

    // Picks the resource that belongs to the given code.
    private val dispatcherContext = when (dispatcherCode) {
        62 -> ConstantRegistry.ref62()
        26 -> ConstantRegistry.ref26()
        185 -> ConstantRegistry.ref185()
        458 -> ConstantRegistry.ref458()
        else -> ConstantRegistry.defaultRef()
    }

    override fun selectPage(page: Int) {
        onSelect(page)
    }

    /**
     * Codes other than the four listed fall back to the default resource.
     */
    override val coroutineContext: ConstantRef get() = dispatcherContext
}
