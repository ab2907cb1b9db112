package app.content

import android.app.Application
import android.os.Bundle
import app.data.city.CityModule
import app.pages2.AppDatabase
import com.fenlazo.shared.remote.messaging.EasyWayMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInApp
import testsupport.settle

/** Pushes taken by the running content store bring the city's alerts, messages or data, or the city list, from the stand-in CDN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRefreshTest {
    /**
     * Built fresh in setUp and stopped in tearDown, so no state carries from one test to the next.
     */
    private lateinit var app: StandInApp

    @Before
    fun setUp() {
        app = StandInApp()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * The city list lives in the app-wide app.sync3 database, not in the per-city app.pages2
     * database used for alerts, messages and routes.
     */
    private fun cities() = GlobalContext.get().get<app.sync3.AppDatabase>().cityQueries.selectAll().executeAsList()

    /** Starts the content store as the app does; its first load brings the city list (Kyiv is city 185). */
    private fun startContent() {
        // init starts the store's first load; settle then waits until Kyiv's row exists, so each
        // push arrives after the list is in place.
        ContentStoreFactory().createStore().init()
        settle { cities().any { it.id == 185 } }
    }

    private fun push(vararg pairs: Pair<String, String>) {
        // The service is created through Robolectric so onMessageReceived runs on a started
        // service; each pair becomes a string extra of the message bundle.
        val service = Robolectric.buildService(EasyWayMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))
    }

    @Test
    fun anAlertsPushSyncsTheCitysAlerts() {
        startContent()
        // Looks up the scope with id "185" and the city qualifier, creating it if it is not there
        // yet, and reads that scope's alert table.
        val alerts = GlobalContext.get().getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().alertQueries
        // The table is empty before the push, so the later row can only have come from it.
        assertEquals(0, alerts.selectAll().executeAsList().size)

        push("push_type" to "update_alerts", "city_id" to "185")
        settle { alerts.selectAll().executeAsList().isNotEmpty() }

        // single() also fails if more than one alert arrived.
        assertEquals("Route 24 detour", alerts.selectAll().executeAsList().single().title["en"])
    }

    @Test
    fun aMessagesPushSyncsTheCitysMessages() {
        startContent()
        // Same city scope as in the alert test; the message table is read through list().
        val messages = GlobalContext.get().getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().messageQueries
        assertEquals(0, messages.list().executeAsList().size)

        push("push_type" to "update_messages", "city_id" to "185")
        settle { messages.list().executeAsList().isNotEmpty() }

        assertEquals("New year timetable", messages.list().executeAsList().single().title["en"])
    }

    @Test
    fun aCityPushLoadsTheCitysData() {
        startContent()
        val routes = GlobalContext.get().getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().routeQueries
        assertEquals(0, routes.selectAll().executeAsList().size)

        push("push_type" to "update_city", "city_id" to "185")
        settle { routes.selectAll().executeAsList().isNotEmpty() }

        // any() is used because the city's data brings more routes than route 24.
        assertTrue(routes.selectAll().executeAsList().any { it.name == "24" })
    }

    @Test
    fun aCitiesPushReloadsTheCityList() {
        // The first load must finish before the files change, or it would already pick up the new
        // name.
        startContent()
        // The server's list changes: Lviv is renamed.
        app.data.listFiles { f -> f.name.startsWith("cities-") }!!.forEach { file ->
            file.writeText(file.readText().replace("\"Lviv\"", "\"Lviv city\""))
            // Moves each file's modification time a minute later, so the changed content carries a
            // newer timestamp than the one first served.
            file.setLastModified(file.lastModified() + 60_000)
        }

        // This push carries no city_id, because it concerns the whole city list.
        push("push_type" to "refresh_cities")
        settle { cities().any { it.name == "Lviv city" } }

        // The renamed row keeps id 458, so the reload updated that city instead of adding a new
        // one.
        assertEquals("Lviv city", cities().single { it.id == 458 }.name)
    }
}
