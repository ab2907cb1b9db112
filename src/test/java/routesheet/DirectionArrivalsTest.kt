/*
 * Tests the direction page in two ways. The first builds route and arrival stores from fixed
 * initial states with executors that override nothing, hands them to StopDeparturesComponent,
 * resumes its lifecycle and waits for list items before checking stop order and each stop's
 * arrival. The second collects the ticker flow twice on a dispatcher that records each requested
 * delay instead of waiting, with a real two-second pause between the collections. It then checks
 * that the recorded wait lands the next tick on a minute boundary.
 */
package routesheet

import android.app.Application
import app.arrival.ArrivalContract
import app.departures.ui.StopDeparturesComponent
import app.flow.tickerFlow
import app.geo.Coordinate
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import favorite.FavoriteStore
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import route.RouteRemoteStore
import route.RouteStore
import testsupport.StandInCityRule
import testsupport.settle

/**
 * A direction's page (app/departures/ui/StopDeparturesComponent): a stop's coming vehicle comes before its
 * timetable, the first to come with its minutes, number and accessibility.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectionArrivalsTest {
    @get:Rule
    val rule = StandInCityRule {}

    @Test
    fun aStopShowsItsFirstComingVehicle() {
        val now = Clock.System.now()
        // Vokzalna is listed before Maidan, and the first test expects ids 102 then 100, so the
        // page must keep the trip's stop order.
        val stops = listOf(RouteStore.TripStop(102, "Vokzalna", Coordinate(50.44, 30.49)), RouteStore.TripStop(100, "Maidan", Coordinate(50.45, 30.52)))
        val route = object : RouteStore, Store<RouteRemoteStore.Intent, RouteStore.State, Nothing> by DefaultStoreFactory().create(
            initialState = RouteStore.State(trips = listOf(RouteStore.Trip(0, emptyList(), stops))),
            executorFactory = { object : CoroutineExecutor<RouteRemoteStore.Intent, Nothing, RouteStore.State, Nothing, Nothing>() {} },
        ) {}
        // In the server's order: AA2 in 9 minutes, then AA1 (low floor) in 4.
        val arrivals = listOf(FavoriteStore.Arrival(100, now + 570.seconds, "AA2", false), FavoriteStore.Arrival(100, now + 270.seconds, "AA1", true))
        val live = object : FavoriteStore, Store<FavoriteStore.Intent, FavoriteStore.State, Nothing> by DefaultStoreFactory().create(
            initialState = FavoriteStore.State(0, arrivals),
            executorFactory = { object : CoroutineExecutor<FavoriteStore.Intent, Nothing, FavoriteStore.State, Nothing, Nothing>() {} },
        ) {}
        val lifecycle = LifecycleRegistry()
        val page = StopDeparturesComponent(DefaultComponentContext(lifecycle), 0, {}, {}, route, live)
        // Resuming only after the component is built lets it go through its lifecycle callbacks;
        // the list is awaited below rather than read at once.
        lifecycle.resume()

        @Suppress("UNCHECKED_CAST")
        val items = { (page.state.value as ArrivalContract.ListState).items as List<ArrivalContract.Item> }
        // Items are read only after this condition holds, so the destructuring below never sees an
        // empty list.
        settle { items().isNotEmpty() }
        val (vokzalna, maidan) = items()
        assertEquals(listOf(102, 100), items().map { it.id })
        // AA1 at 270 s beats AA2 at 570 s even though it comes second. 270 s is 4.5 minutes, and
        // the page must show "4".
        assertEquals(ArrivalContract.Arrival.Remote("4", true, true), maidan.arrival)
        assertEquals(listOf("AA1", true), listOf(maidan.vehicle?.caption, maidan.vehicle?.isStartIconVisible))
        // No vehicle coming and no timetable: no time.
        assertEquals(null, vokzalna.arrival)
    }

    @Test
    fun afterAResumeThePageStillRefreshesAtTheStartOfAMinute() {
        // The page builds its ticker once and collects it again on each resume; the waits it asks
        // for are recorded here, not slept.
        val waits = WaitsAsked()
        val ticker = tickerFlow()
        // The same flow instance is collected before and after the pause, as the page does on each
        // resume.
        runBlocking(waits) { ticker.take(2).collect() }
        // Paused for two seconds, then resumed.
        Thread.sleep(2000)
        val resumed = Clock.System.now()
        runBlocking(waits) { ticker.take(2).collect() }
        // The recorded wait is added to the resume time to get where the second tick falls. For
        // example, resuming 41 300 ms into a minute with a wait of 18 700 ms gives 0.
        val pastAMinute = (resumed.toEpochMilliseconds() + waits.asked.last()) % 60_000
        // Half a second either side of the boundary is accepted, because the clock moves on
        // between reading `resumed` and the ticker reading its own time.
        assertTrue("second tick $pastAMinute ms past the start of a minute", pastAMinute < 500 || pastAMinute > 59_500)
    }
}

/** Runs each block at once and records each wait asked of it instead of waiting. */
@OptIn(InternalCoroutinesApi::class)
private class WaitsAsked : CoroutineDispatcher(), Delay {
    val asked = mutableListOf<Long>()

    /**
     * Running the block inline keeps runBlocking on the calling thread with nothing queued.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        asked += timeMillis
        // Resuming at once lets take(2) finish immediately, while every requested wait is still
        // recorded in asked.
        continuation.resume(Unit)
    }
}
