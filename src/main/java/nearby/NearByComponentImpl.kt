/*
 * Builds a nearby screen from Decompose parts: a stack that either hides or shows one stop's
 * panel, a slot holding a dismissable lines dialog, and two child components that share the map
 * stores. Stores are taken from the instance keeper and built from nearbyId. Marker labels from
 * the stop store and the vehicle store are acted on only while resumed: a stop press replaces the
 * stack with that stop, and a vehicle press opens its route. Every active stack configuration is
 * sent to the stop store as the selected stop id, or null when hidden.
 */
package nearby

import sheet.SheetComponent as NearByComponent
import app.component.ComponentBase
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.subscribe
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import nearby.main.NearByOverlayComponentImpl as NearByContentComponent
import ui.map.MapMessageComponent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lines.ComponentMapStore
import lines.NearByLinesComponent
import lines.NearByLinesPreference
import app.map.control.MapControlStoreHolder
import app.map.control.MapStore
import app.mapmarker.MarkerEvent as MarkerData
import nearby.stop.NearByStopStore as StopComponentHolder
import app.stop.StopComponent
import app.lifecycle.v2.LifecycleEvent
import app.lifecycle.v2.NearByVehicleStoreFactory

class NearByComponentImpl(
    context: ComponentContext,
    private val nearbyId: Int,
    private val store: NearByStore,
    private val stopStore: StopComponentHolder,
    private val openMenu: () -> Unit,
    private val openFilter: () -> Unit,
    private val openCompile: () -> Unit,
    private val openRoute: (Int, Boolean) -> Unit,
    private val openCalendar: (Int, Int, Int) -> Unit
) : NearByComponent, ComponentBase(context) {
    /**
     * getStore returns the store already kept for this component or creates it once, so these
     * survive configuration changes along with the instance keeper.
     */
    private val locationComponent: MapStore =
        instanceKeeper.getStore { MapControlStoreHolder(nearbyId).createStore() }
    private val mapComponent: NearByLinesPreference =
        instanceKeeper.getStore { ComponentMapStore(nearbyId).getPreference() }
    private val stopListComponent: LifecycleEvent =
        instanceKeeper.getStore { NearByVehicleStoreFactory(nearbyId, store).createStore() }

    private val navigation = StackNavigation<Config>()
    private val slotNavigator = SlotNavigation<Unit>()
    /**
     * The stack starts at Config.Empty and is saved through Config.serializer(), so a shown stop
     * is restored with the state; every navigation here uses replaceAll, so it holds one entry.
     */
    private val stateHolder =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Empty,
            handleBackButton = true,
            childFactory = ::childFactory,
        )

    init {
        lifecycle.doOnResume { onLifecycleResume() }
        lifecycle.doOnPause { onLifecyclePause() }
        // With RESUME_PAUSE, labels emitted while paused are not handled, so a marker press cannot
        // navigate a screen that is in the background.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            stopStore.labels bindTo ::onMarkerPress
            stopListComponent.labels bindTo ::onMarkerPress
        }
        // Subscribing at each resume delivers the current stack value at once, so the stop store
        // is resynced even if it missed changes while paused.
        stateHolder.subscribe(lifecycle, ObserveLifecycleMode.RESUME_PAUSE) {
            val config = it.active.configuration
            stopStore.accept(
                StopComponentHolder.Intent.StopEvent(if (config is Config.Stop) config.stopId else null),
            )
        }
    }

    val tag = "nearby"
    /**
     * With a null serializer the slot is not saved, so an open lines dialog is not restored with
     * the state.
     */
    override val dialog =
        childSlot(
            source = slotNavigator,
            serializer = null,
            childFactory = { _, _ -> createDismissableChild() },
        )
    override val stack = stateHolder

    override val pageModels =
        MapMessageComponent(
            childContext("floating"),
            locationComponent,
            mapComponent,
            { slotNavigator.activate(Unit) },
        )
    override val filterHost =
        NearByContentComponent(
            context = childContext("content"),
            openMenu = openMenu,
            openFilter = openFilter,
            openCompile = openCompile,
            openMessage = { slotNavigator.activate(Unit) },
            mainStore = store,
            mapStore = locationComponent,
            messageStore = mapComponent,
        )

    // Handed out once, then cleared; never kept while no stop is shown.
    override var expanded: Boolean?
        get() = pendingValue.also { pendingValue = null }
        set(value) {
            // A value set while nothing is shown is dropped: setting true on Empty makes the next
            // get return null, while setting true on Stop(5) makes one get return true and the
            // next null.
            pendingValue = if (stateHolder.value.active.configuration == Config.Empty) {
                null
            } else {
                value
            }
        }
    private var pendingValue: Boolean? = null

    /**
     * Stop presses discard any stop already on the stack instead of stacking on top of it.
     */
    private fun onMarkerPress(markerData: MarkerData) {
        when (markerData) {
            is MarkerData.Stop ->
                navigation.replaceAll(Config.Stop(stopId = markerData.stopId))

            is MarkerData.Vehicle -> openRoute(markerData.routeId, true)
        }
    }

    private fun onLifecyclePause() {
        stopListComponent.accept(LifecycleEvent.Event.OnPause.INSTANCE)
    }

    private fun onLifecycleResume() {
        stopListComponent.accept(LifecycleEvent.Event.OnResume.INSTANCE)
    }

    /**
     * Yields null when either filter or its items is null, otherwise the items' routeId values in
     * order.
     */
    private fun extractStopIds(filters: NearByStore.State) = filters.filter?.let {
        it.items?.map { it.routeId }
    }

    /**
     * The dismiss callback clears the slot, which closes the dialog.
     */
    private fun createDismissableChild() = NearByLinesComponent(mapComponent, slotNavigator::dismiss)

    /**
     * The stack's configuration alone chooses the child: Empty gives Hidden, and Stop gives a
     * shown stop panel.
     */
    private fun childFactory(config: Config, componentContext: ComponentContext): NearByComponent.Child =
        when (config) {
            Config.Empty -> NearByComponent.Child.Hidden
            is Config.Stop -> NearByComponent.Child.Shown(stopComponent(config, componentContext))
        }

    /**
     * The close callback resets the stack to Empty, which hides the panel and makes the
     * subscription send null to the stop store. The last argument recomputes the id list from each
     * new store state, and mapLatest drops work for a state that has been superseded.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun stopComponent(config: Config.Stop, componentContext: ComponentContext) =
        StopComponent(
            componentContext,
            nearbyId,
            config.stopId,
            { navigation.replaceAll(Config.Empty) },
            { },
            openCompile,
            { openRoute(it as Int, false) },
            openCalendar,
            store.states.mapLatest { extractStopIds(it) },
        )

    /**
     * The explicit serial names identify each subtype in saved state, so changing them stops
     * earlier saved stacks from decoding.
     */
    @Serializable
    @SerialName("com.fenlazo.shared.feature.nearby.main.impl.NearByComponentImpl.Config")
    sealed interface Config {
        @Serializable
        @SerialName("com.fenlazo.shared.feature.nearby.main.impl.NearByComponentImpl.Config.Empty")
        data object Empty : Config

        @Serializable
        @SerialName("com.fenlazo.shared.feature.nearby.main.impl.NearByComponentImpl.Config.Stop")
        data class Stop(val stopId: Int) : Config
    }
}
