/*
 * Runs a StandInApi over the pages module for each test. A TravelCardRepository with a plain
 * HttpClient checks a card number and PIN. A transit-history store for that number is then polled
 * on the main looper until its first page arrives, and that page's items are checked by type and
 * content.
 */
package app.paging

import android.app.Application
import app.travelcard2.TravelCardRepository
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInApi

/** The Kyiv card on the stand-in back end: adding it by number and PIN, then its trip history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardHistoryTest {
    private lateinit var standIn: StandInApi

    @Before
    fun start() {
        standIn = StandInApi(PagesModule.getPagesModule())
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun anAddedCardShowsItsHistory() {
        val cards = TravelCardRepository(Json, HttpClient())
        // runBlocking waits for the suspending check. getOrThrow rethrows a failure instead of
        // comparing it.
        assertEquals(TravelCardRepository.CheckResult.Success,
            runBlocking { cards.checkCardNumber("2100123456", "4321") }.getOrThrow())

        val store = TransitHistoryStoreFactory("2100123456").createStore()
        // Ten-second deadline, with 20 ms pauses. If no page arrives, first() below throws
        // NoSuchElementException.
        val end = System.currentTimeMillis() + 10_000
        while (store.state.pages.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The first page must be a Success. Its items are nullable, hence the it!! in the mapping
        // below.
        val page = store.state.pages.values.first() as PagingContract.PagingOutcome.Success
        assertEquals(listOf("Spend", "Buy", "Spend"), page.items.map { it!!.javaClass.simpleName })
        assertEquals(10, (page.items[1] as PagingContract.Transaction.Buy).units)
        assertEquals("Tram 1", (page.items[0] as PagingContract.Transaction.Spend).route)
    }

    @Test
    fun aWrongPinFindsNoCard() {
        // The same number with another PIN gives NotFound as a result, not a failure.
        assertEquals(TravelCardRepository.CheckResult.NotFound,
            runBlocking { TravelCardRepository(Json, HttpClient()).checkCardNumber("2100123456", "0000") }.getOrThrow())
    }
}
