/*
 * Tests the Kyiv card's trip history and top-up against a StandInApi. The API serves a per-test
 * copy of the data folder and builds the Koin graph from the listed modules. City 185 is inserted
 * before each test. Each test writes its own travelcards-kyiv.json. The tests then drive
 * TransitHistoryStoreFactory's store page by page, read DefaultTransitHistoryComponent's formatted
 * entries, or call purchase on the top-up component. waitFor polls the main looper until a
 * condition holds.
 */
package app.transit.kyiv

import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import app.amount.AmountPickerComponent
import app.base.BaseModule
import app.data.City
import app.geo.Coordinate
import app.metadata.AppMetadata
import alert.impl.AlertModule
import app.paging.DefaultTransitHistoryComponent
import app.paging.PagesModule
import app.paging.PagingContract
import app.paging.TransitHistoryStoreFactory
import app.sync3.AppDatabase
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInApi
import transit.insert.TransitInsertModule
import java.io.File

/** The Kyiv card's trip history read page by page and as its list shows it, and the top-up's errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KyivCardRulesTest {
    private lateinit var standIn: StandInApi
    /**
     * Each instance copies the data folder into its own temp folder, so tests can overwrite
     * travelcards-kyiv.json without touching the source.
     */
    private val data = createTempDir("cdn").also { File("../stubs/data/cdn").copyRecursively(it, overwrite = true) }

    @Before
    fun start() {
        // The first module provides the Application as Context together with AppMetadata; the rest
        // form the graph the history and top-up components resolve from.
        standIn = StandInApi(
            data,
            module {
                single<Context> { RuntimeEnvironment.getApplication() }
                single { AppMetadata(get()) }
            },
            BaseModule.module,
            ActivityHolderModule.getModule(),
            app.di6.AppModules.getModule(),
            app.di4.ModulesKt.getModule(),
            app.di4.AppModules.getModule(),
            PagesModule.getPagesModule(),
            AlertModule.module,
            TransitInsertModule.module,
            TransitModule.getModule(),
        )
        // City 185 is inserted so that the components, which are keyed by that id, find their
        // city.
        GlobalContext.get().get<AppDatabase>().cityQueries.insert(
            City(185, 1, "kyiv", "Kyiv", true, true, "UAH", 3, Coordinate(50.415, 30.5423), 11.0, 9, "ua", listOf("ua", "en"), 120)
        )
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Polls for up to 10 seconds, 20 ms apart; on timeout it returns without failing, and the
     * assertion that follows reports it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Every page is cast to Success, so an Error page makes this throw.
     */
    private fun items(state: PagingContract.State) =
        state.pages.values.flatMap { (it as PagingContract.PagingOutcome.Success).items }

    @Test
    fun theHistoryComesTwentyRowsAPageUntilTheLastLeavingOutRowsOfOtherKinds() {
        // 23 rows, newest first: trips on routes "1".."22" and, third, a refund.
        val rows = (1..22).map { """{"type": "spend", "timestamp": ${1765700400 - it}, "units": 1, "amount": "8", "description": {"route": "$it"}}""" }
            .toMutableList().apply { add(2, """{"type": "refund", "timestamp": 1765700000, "units": 1, "amount": "8", "description": {}}""") }
        File(data, "travelcards-kyiv.json").writeText(
            """{"unitPrice": "8.00", "cards": [{"number": "2100123456", "pin": "4321", "history": [${rows.joinToString(",")}]}]}"""
        )
        val store = TransitHistoryStoreFactory("2100123456").createStore()
        waitFor { store.state.pages.isNotEmpty() }
        assertEquals((1..19).map { "$it" }, items(store.state).map { (it as PagingContract.Transaction.Spend).route })

        fun last() = store.state.pages.values.last() as PagingContract.PagingOutcome.Success
        // Asks for pages until one is marked last, capped at 5 pages so the loop ends even if none
        // ever is.
        while (!last().isLast && store.state.pages.size < 5) {
            val loaded = store.state.pages.size
            store.accept(PagingContract.PagingCommand.NextPage.instance)
            waitFor { store.state.pages.size > loaded }
        }
        assertEquals((1..22).map { "$it" }, items(store.state).map { (it as PagingContract.Transaction.Spend).route })

        // Past the last page nothing more is asked for.
        val loaded = store.state.pages.size
        store.accept(PagingContract.PagingCommand.NextPage.instance)
        // Gives 25 rounds of 20 ms for any further load to arrive before the page count is
        // compared.
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(loaded, store.state.pages.size)
    }

    @Test
    fun theHistoryShowsNewestFirstATripWithoutDirectionAsNoPlaceAndTheAmountsDecimalsApart() {
        // Newest first: Bus 24 has no direction key and shows an empty place; the buy of 2 units
        // shows "2 trips"; Tram 1 has an empty direction and shows route and stop.
        File(data, "travelcards-kyiv.json").writeText(
            """{"unitPrice": "8.00", "cards": [{"number": "2100123456", "pin": "4321", "history": [
                {"type": "spend", "timestamp": 1765500000, "units": 1, "amount": "8.00", "description": {"route": "Tram 1", "stop": "Depot", "direction": ""}},
                {"type": "spend", "timestamp": 1765700000, "units": 1, "amount": "8.00", "description": {"route": "Bus 24", "stop": "Zoo"}},
                {"type": "buy", "timestamp": 1765600000, "units": 2, "amount": "16.50", "description": {}}]}]}"""
        )
        val history = DefaultTransitHistoryComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), "2100123456")
        waitFor { history.state.value.entries.size == 3 }

        assertEquals(listOf("", "2 trips", "Tram 1, Depot"), history.state.value.entries.map { it.transfer })
        // The amount and its decimals come as two fields; joined, spends read "-8.00" and the buy
        // "+16.50".
        assertEquals(listOf("-8.00", "+16.50", "-8.00"), history.state.value.entries.map { it.amount + it.decimal })
    }

    @Test
    fun aPageThatFailsToLoadStopsThePaging() {
        // The first page loads while the server is up.
        val store = TransitHistoryStoreFactory("2100123456").createStore()
        waitFor { store.state.pages.isNotEmpty() }
        standIn.server.stop()

        store.accept(PagingContract.PagingCommand.NextPage.instance)
        // With the server down, the second page's load ends as an Error page.
        waitFor { store.state.pages.size > 1 }
        // Another NextPage after the error must add nothing more.
        store.accept(PagingContract.PagingCommand.NextPage.instance)
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        assertEquals(listOf(PagingContract.PagingOutcome.Error.instance), store.state.pages.values.drop(1))
    }

    @Test
    fun aTopUpShowsTheGenericErrorForACountThatIsNoNumberAndTheServersWordsForOneItRefuses() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val topUp = TransitReplenishKyivComponentImpl(DefaultComponentContext(lifecycle), "2100123456") {}

        // "ten" is not a number, so the result is the generic err_unknown text.
        topUp.purchase("ten")
        waitFor { topUp.state.value != AmountPickerComponent.State.Idle }
        assertEquals(AmountPickerComponent.State.Failure(RuntimeEnvironment.getApplication().getString(R.string.err_unknown)), topUp.state.value)

        topUp.purchase("0")
        // Waits for the state to leave the earlier failure; zero trips is refused by the server,
        // and its own words are shown.
        waitFor { topUp.state.value != AmountPickerComponent.State.Failure(RuntimeEnvironment.getApplication().getString(R.string.err_unknown)) }
        assertEquals(AmountPickerComponent.State.Failure("Wrong number of trips"), topUp.state.value)
    }
}
