package app.lifecycle.v2

import android.app.Application
import app.mapmarker.MarkerEvent
import app.settings2.AppConfig
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nearby.NearByStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInCityRule
import testsupport.idle

/**
 * Live vehicles on the nearby map: the vehicles of the routes the nearby screen shows come from the
 * stand-in's positions session as markers (a press asks for the vehicle's route) with their board
 * number badges, others stay off, and the markers move as new positions come in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyVehiclesTest {
    @get:Rule
    val rule = StandInCityRule { syncKyiv() }
    private val standIn get() = rule.city

    /** The vehicle store under a nearby screen that shows route 1 (its filter). */
    private fun vehicleStore(): LifecycleEvent {
        // The filter lists route 1 only.
        val filter = NearByStore.State(NearByStore.NearByFilter.CustomFilter(listOf(NearByStore.Item(1, "24", null, null))))
        // A NearByStore whose executor does nothing, so its state stays the filter.
        val nearby = object : NearByStore, Store<NearByStore.Intent2, NearByStore.State, Nothing> by
            DefaultStoreFactory().create(
                name = "test", initialState = filter,
                executorFactory = { object : CoroutineExecutor<NearByStore.Intent2, Nothing, NearByStore.State, Nothing, Nothing>() {} },
            ) {}
        // The vehicle store for city 185, reading its filter from that stub.
        return NearByVehicleStoreFactory(185, nearby).createStore()
    }

    @Test
    fun shownRoutesVehiclesAreMarkersWithBadgesThatMove() {
        val koin = GlobalContext.get()
        val map = standIn.showMap()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // This camera position puts both routes' vehicles in view.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4112, 30.5215), 14f))

        // Board numbers on: each vehicle gets its number badge beside it.
        runBlocking { koin.get<AppConfig>().setShowBortNumbers(true) }
        // The nearby screen shows route 1 (its filter); route 2 also has a vehicle in view.
        val store = vehicleStore()
        store.accept(LifecycleEvent.Event.OnResume.INSTANCE)
        val vehicles = { map.markers.filter { it.tag is MarkerEvent.Vehicle } }
        // Up to 20 idle rounds until two vehicle markers exist.
        repeat(20) { if (vehicles().size < 2) idle() }
        // Both vehicle markers are tagged with route 1; route 2's vehicle is not drawn.
        assertEquals(listOf(MarkerEvent.Vehicle(1), MarkerEvent.Vehicle(1)), vehicles().map { it.tag })
        repeat(20) { if (map.markers.size < 4) idle() }
        // With badges on, each vehicle has one untagged badge marker, so two in all.
        assertEquals(2, map.markers.count { it.tag == null })

        // Pressing a vehicle asks for its route.
        var pressed: MarkerEvent.Vehicle? = null
        // Collection starts at once on the immediate main dispatcher, before the click.
        scope.launch { pressed = store.labels.first() }
        map.click(vehicles().first())
        idle()
        assertEquals(MarkerEvent.Vehicle(1), pressed)

        val before = vehicles().map { it.position }
        // Up to 20 idle rounds until a new position arrives and the markers move.
        repeat(20) { if (vehicles().map { it.position } == before) idle() }
        assertNotEquals(before, vehicles().map { it.position })

        store.accept(LifecycleEvent.Event.OnPause.INSTANCE)
        store.dispose()
        // Cancels the collector scope, so no coroutine outlives the test.
        scope.cancel()
    }

    @Test
    fun aPressAfterAPauseAndAResumeAsksForTheRouteOnce() {
        val map = standIn.showMap()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4112, 30.5215), 14f))
        val store = vehicleStore()
        store.accept(LifecycleEvent.Event.OnResume.INSTANCE)
        store.accept(LifecycleEvent.Event.OnPause.INSTANCE)
        // After resume, pause and resume, the store must still answer a press with a single label.
        store.accept(LifecycleEvent.Event.OnResume.INSTANCE)
        val vehicles = { map.markers.filter { it.tag is MarkerEvent.Vehicle } }
        repeat(20) { if (vehicles().size < 2) idle() }

        val pressed = mutableListOf<MarkerEvent.Vehicle>()
        // Collects every label, not just the first, so a duplicate would show up in the list.
        store.labels.onEach { pressed += it }.launchIn(scope)
        map.click(vehicles().first())
        idle()
        // Exactly one label for one press.
        assertEquals(listOf(MarkerEvent.Vehicle(1)), pressed)

        store.accept(LifecycleEvent.Event.OnPause.INSTANCE)
        store.dispose()
        scope.cancel()
    }
}
