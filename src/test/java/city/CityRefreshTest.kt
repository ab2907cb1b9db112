/*
 * Exercises the app's refresh paths against the TransitServer run by StandInApp, which is
 * recreated before each test and stopped after it. The first test edits the served Kyiv file to
 * show that a refresh follows the file's last-modified time rather than its content. The other two
 * tests stop the server and let a screen reach its error child. They then restart the server on
 * the same port and call the error's run to retry. chooseKyiv must update the countries before the
 * city scope is opened, and routeNames reads the stored route names back.
 */
package city

import android.app.Application
import app.choosecity.ChooseCityComponentImpl
import app.content.ContentStoreFactory
import app.ui.picker.PickerView
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import root.RootComponent
import app.data.city.CityModule
import app.pages2.ItemStore
import country.remote.CountryRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.TransitServer
import testsupport.StandInApp
import testsupport.settle
import store.Cancellation
import routelist.RouteListFeatureComponentImpl
import screen.ScreenComponent
import java.io.File

/** The server's countries and cities, and a chosen city's data, as the app refreshes them from the stand-in CDN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityRefreshTest {
    private lateinit var app: StandInApp

    @Before
    fun setUp() {
        app = StandInApp()
    }

    @After
    fun tearDown() = app.stop()

    // The countries and cities first (Kyiv is city 185), then Kyiv's scope.
    private fun chooseKyiv(): Scope {
        val koin = GlobalContext.get()
        runBlocking { koin.get<CountryRepository>().update() }
        return koin.getOrCreateScope("185", CityModule.getCityQualifier())
    }

    /**
     * Blocks on the store's getAll so the names can be compared right after a refresh.
     */
    private fun Scope.routeNames() = runBlocking { get<ItemStore>().getAll().getOrThrow().map { it.name } }

    @Test
    fun aChangedLastModifiedBringsNewCityDataAndAnUnchangedOneDoesNot() {
        val city = chooseKyiv()
        val forecast = city.get<ForecastRepository>()
        assertTrue(runBlocking { forecast.getForecast() })
        assertEquals(listOf("24", "M1", "114"), city.routeNames())

        val file = File(app.data, "city-kyiv-en.json")
        val stamp = file.lastModified()
        // Only the content changes ("114" becomes "114A"); restoring the old timestamp then makes
        // the file look untouched.
        file.writeText(file.readText().replace("\"114\"", "\"114A\""))
        file.setLastModified(stamp)
        // With the stamp unchanged, the refresh ends by throwing Cancellation instead of
        // returning, and the stored names stay as they were.
        assertTrue(runBlocking { runCatching { forecast.getForecast() } }.exceptionOrNull() is Cancellation)
        assertEquals(listOf("24", "M1", "114"), city.routeNames())

        // One minute (60,000 ms) newer than before, so the next refresh rewrites the routes from
        // the edited file.
        file.setLastModified(stamp + 60_000)
        runBlocking { forecast.getForecast() }
        assertEquals(listOf("24", "M1", "114A"), city.routeNames())
    }

    @Test
    fun anUnreachableServerShowsTheRouteListsErrorAndRetryBringsTheRoutes() {
        val city = chooseKyiv()
        // The port is kept so the restarted server answers at the same address the app already
        // uses.
        val port = app.server.port()
        app.server.stop()

        // The route list for city 185 is created after the server has stopped, so its first load
        // ends in the Error child.
        val screen = RouteListFeatureComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), 185, {}) {}
        settle { screen.stack.value.active.instance is ScreenComponent.Child.Error }
        val error = (screen.stack.value.active.instance as ScreenComponent.Child.Error).component
        assertTrue(error.title.orEmpty().isNotEmpty())

        app.server = TransitServer.start(app.data, port)
        // run retries the load. The screen must then reach the Pages child with all three routes
        // stored.
        error.run()
        settle { screen.stack.value.active.instance is ScreenComponent.Child.Pages }
        assertTrue(screen.stack.value.active.instance is ScreenComponent.Child.Pages)
        assertEquals(listOf("24", "M1", "114"), city.routeNames())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun anUnreachableServerShowsTheChooseCityErrorAndRetryBringsTheCountries() {
        val port = app.server.port()
        app.server.stop()
        // The start's sync of the countries and cities fails.
        ContentStoreFactory().createStore().init()
        val screen = ChooseCityComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), null, {}) {}
        // The router is not typed as this stack, hence the unchecked cast and the suppression on
        // the test.
        val stack = screen.router as Value<ChildStack<*, RootComponent.ChildState>>
        // Here ChildContent holds the error component; ChildDialog later holds the country list.
        settle { stack.value.active.instance is RootComponent.ChildState.ChildContent }
        val error = (stack.value.active.instance as RootComponent.ChildState.ChildContent).component
        assertTrue(error.title, error.title.isNotEmpty())

        app.server = TransitServer.start(app.data, port)
        error.run()
        // Ready only once the dialog's state has at least one item, so the assertion sees fetched
        // countries rather than an empty first state.
        settle { (stack.value.active.instance as? RootComponent.ChildState.ChildDialog)?.component?.state?.value?.items?.isNotEmpty() == true }
        val list = (stack.value.active.instance as RootComponent.ChildState.ChildDialog).component
        // Countries come in server order, Ukraine then Poland. Every item must be a CountryItem or
        // the cast fails.
        assertEquals(listOf("Ukraine", "Poland"), list.state.value.items.map { (it as PickerView.PickerItem.CountryItem).name })
    }
}
