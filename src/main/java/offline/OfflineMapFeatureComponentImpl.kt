/*
 * Shows an offline map image chosen from a file-list store, with a toolbar and a selection dialog.
 * While the component is resumed, each store state goes through toConfig, which picks an item and
 * loads its bitmap, and the result replaces the whole stack in navigation. The stack's factory
 * turns each Config into a Transition.Progress. The toolbar opens the dialog slot, and the
 * dialog's action resets the stack to Loading and closes the slot. The binding starts only on
 * resume, after the later-declared stack and slot have been created.
 */
package offline

import android.graphics.Bitmap
import ui.choice.ChoiceComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import app.component.ComponentBase
import app.dialog.DialogComponent
import app.image.BitmapLoader
import app.image.BitmapProvider
import kotlinx.coroutines.flow.mapLatest
import ui.transition.Transition
import app.di7.ListContract
import app.di7.OfflineMapStoreFactory
import app.dialog6.SelectDialog
import navbar.NavBarComponent
import org.koin.core.component.inject

class OfflineMapFeatureComponentImpl(
    context: ComponentContext,
    private val configId: Int,
    private val openMenu: () -> Unit,
) : ComponentBase(context), Transition {

    val configTitle = "offline"

    /**
     * Kept in instanceKeeper, so the factory runs only when no store is already kept for this
     * component.
     */
    private val store: ListContract =
        instanceKeeper.getStore {
            OfflineMapStoreFactory(configId).createStore()
        }

    /**
     * Only replaceAll is used on this navigation, so the stack always holds exactly one
     * configuration.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * A Unit configuration allows one dialog at a time; activating it again reuses the same key.
     */
    private val dialogNavigation = SlotNavigation<Unit>()

    private val bitmapProvider: BitmapLoader by inject()

    init {
        // While resumed, every store state is turned into the shown configuration
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // mapLatest cancels a bitmap load that is still running when a newer state arrives, so
            // an older image cannot overwrite a newer one.
            store.states.mapLatest(::toConfig) bindTo { config ->
                navigation.replaceAll(config)
            }
        }
    }

    private val toolbar: NavBarComponent =
        ChoiceComponent(
            childContext("toolbar"),
            openMenu,
            { dialogNavigation.activate(Unit) },
            store
        )

    /**
     * With a null serializer, the shown configuration is not saved; it is rebuilt from Loading and
     * the store.
     */
    private val slot: Value<ChildStack<Config, Transition.Progress>> =
        childStack(
            source = navigation,
            serializer = null,
            initialConfiguration = Config.Loading,
            childFactory = ::factory
        )

    private val dialog: Value<ChildSlot<Unit, DialogComponent>> =
        childSlot(
            source = dialogNavigation,
            serializer = null,
            childFactory = ::dialogFactory
        )

    override fun getProgress(): Value<ChildStack<*, Transition.Progress>> =
        slot

    override fun getContent(): Value<ChildSlot<*, DialogComponent>> =
        dialog

    override fun getTransition(): NavBarComponent = toolbar

    private sealed interface Config {

        data object Loading : Config

        data class Success(val image: Bitmap) : Config
    }

    /**
     * A failed load maps to Loading and drops the error, so a broken file looks the same as one
     * still loading.
     */
    private suspend fun loadBitmap(path: String): Config {
        bitmapProvider
            .load(path)
            .let { result ->
                return result.fold(
                    onSuccess = { bitmap ->
                        Config.Success(
                            image = bitmap
                        )
                    },
                    onFailure = { error ->
                        Config.Loading
                    }
                )
            }
    }

    // Uses the selected map, else the last one; without an image path it stays loading
    private suspend fun toConfig(
        state: ListContract.FileListState
    ): Config {
        val items = state.items
        // For example, with items A, B (selected) and C, B is used. If none is selected, C is
        // used. An empty list gives Loading.
        val item = items.firstOrNull {
            it.isSelected
        } ?: items.lastOrNull()
            ?: return Config.Loading
        // Without an image path it stays loading.
        val path = item.filePath ?: return Config.Loading
        return loadBitmap(path)
    }

    private fun dialogFactory(
        dialogConfig: Unit,
        context: ComponentContext
    ): DialogComponent =
        SelectDialog(
            store,
            dialogNavigation::dismiss
        ) {
            // Shows the idle state until the binding delivers another store state.
            navigation.replaceAll(Config.Loading)
            dialogNavigation.dismiss()
        }

    private fun factory(
        config: Config,
        context: ComponentContext
    ): Transition.Progress =
        when (config) {
            // A shared Idle instance is used, so every Loading entry yields the same object.
            Config.Loading ->
                Transition.Progress.Idle.instance
            is Config.Success ->
                Transition.Progress.Done(
                    object : BitmapProvider {

                        // Returns the bitmap captured from this Success config on every call,
                        // without loading it again.
                        override fun getBitmap(
                        ): Bitmap =
                            config.image
                    }
                )
        }
}
