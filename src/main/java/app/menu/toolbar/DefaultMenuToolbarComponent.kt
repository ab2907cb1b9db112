/*
 * Shows the menu's city name and logo in a toolbar and forwards the toolbar's two buttons to
 * callbacks. While the component is resumed, it watches the menu store's state and reads the logo
 * bytes through the injected FileStore. It decodes those bytes into a bitmap, joins them with the
 * name and publishes the result through getState().
 */
package app.menu.toolbar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.filestore.FileStore
import app.toolbar.ToolbarComponent
import city.menu.MenuComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultMenuToolbarComponent(
    context: ComponentContext,
    private val store: MenuComponent,
    private val onLogin: () -> Unit,
    private val onChoose: () -> Unit,
) : ToolbarComponent,
    ComponentContext by context,
    KoinComponent {

    /**
     * Koin injects this lazily on first use, which happens when the logo flow first reads a
     * non-null path.
     */
    private val stateHolder by inject<FileStore>()
    /**
     * Starts as an empty name and no logo, and keeps that value until both combined flows have
     * emitted at least once.
     */
    private val storeHolder: MutableValue<ToolbarComponent.State> = MutableValue(ToolbarComponent.State("", null))
    override fun getState(): Value<ToolbarComponent.State> = storeHolder

    init {
        // Collection runs only between resume and pause, so updates stop while the screen is
        // paused and restart from the store's current state on resume.
        bind(lifecycle = lifecycle, mode = BinderLifecycleMode.RESUME_PAUSE) {
            // distinctUntilChanged keeps repeated store states with the same name from rebuilding
            // the toolbar state.
            val storeFlow = store.states.map { it.cityName }.distinctUntilChanged()
            // The logo is loaded off the main thread; a failed load yields no bitmap
            val logoFlow = store.states.map { it.logoPath }
                .distinctUntilChanged()
                .map { path -> path?.let { p -> stateHolder.read(p).map { BitmapFactory.decodeByteArray(it, 0, it.size) } } }
                .map { result -> result?.getOrNull() }
                .flowOn(Dispatchers.Default)

            // combine waits for one value from each flow, then emits on every change of either,
            // pairing the newest name with the newest logo.
            combine(storeFlow, logoFlow, ::toState) bindTo { storeHolder.value = it }
        }
    }

    /**
     * A null city name becomes an empty string, so State always gets a non-null name.
     */
    private fun toState(name: String?, logo: Bitmap?): ToolbarComponent.State =
        ToolbarComponent.State(name.orEmpty(), logo)

    /**
     * Each action only invokes the matching constructor callback and keeps no state of its own.
     */
    override fun secondaryAction() {
        onLogin()
    }

    override fun primaryAction() {
        onChoose()
    }
}
