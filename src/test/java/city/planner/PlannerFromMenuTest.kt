/*
 * Drives the route planner that the city drawer's item 1 opens, from choosing stops through the
 * list of ways to a way's details, recent trips and saved places. start runs StandInApp with
 * plainApi, adds stop 103 with no routes to the served Kyiv file, and syncs before any planner is
 * built. A test opens the planner through CityComponentImpl and places its ChildStackView in a
 * FrameLayout inside an activity. It then alternates between calling components directly (choose,
 * searchScreen, setAction) and tapping views by their text. Each step hands settle a condition on
 * the shown texts or the active child before the next step. The last test derives the expected
 * ride, fare and currency from the JSON itself, so its assertions follow whatever that data holds.
 */
package city.planner

import androidx.appcompat.view.menu.MenuBuilder
import app.drawer2.DrawerKt
import app.launcher.HomeScreen
import app.nav.destination.ScreenDestination
import app.screen.ChildStackView
import app.search2.SearchFeatureComponentImpl
import app.place.PlaceChildren
import app.remote.RemoteView
import app.ui.component.ImageComponent
import city.CityComponentImpl
import com.arkivanov.decompose.router.stack.ChildStack
import com.google.android.material.navigation.NavigationView
import navigation.CityConfig
import org.junit.Assert.assertEquals
import ui.navigation3.Route
import android.app.Application
import android.app.Activity
import org.robolectric.Robolectric
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Button
import android.widget.TextView
import app.host.ParentViewContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

import testsupport.StandInApp
import testsupport.settle
import testsupport.shownTexts
import testsupport.syncKyiv
import testsupport.tap
import testsupport.views

/** The route planner opened from the city's side menu, on the stand-in city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerFromMenuTest {
    private lateinit var app: StandInApp
    /**
     * ignoreUnknownKeys lets the city JSON be parsed without the test knowing all of its fields.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Before
    fun start() {
        app = StandInApp(plainApi = true)
        // A stop that no route serves: no way leads to it.
        val cityFile = File(app.data, "city-kyiv-en.json")
        // replaceFirst puts the new stop first in the stops array. This depends on the file
        // containing exactly the text "stops": [ with that spacing; without it the file is written
        // back unchanged.
        cityFile.writeText(cityFile.readText().replaceFirst("\"stops\": [", "\"stops\": [{\"id\": 103, \"name\": \"Lonely Hill\", \"pos\": \"50.3111:30.3111\", \"routes\": []}, "))
        // Synced after the edit, so the stored city includes stop 103.
        syncKyiv()
    }

    @After
    fun stop() = app.stop()

    /**
     * The planner's current child. The cast assumes build() yields a ChildStack, and !! assumes it
     * has an instance.
     */
    private fun active(planner: ScreenDestination): Any = (planner.build().value as ChildStack<*, *>).active.instance!!

    /** On the planner's search screen the stop is chosen from the ones its query lists, as a tap on it does. */
    private fun choose(parent: ViewGroup, planner: ScreenDestination, query: String, stop: String) {
        // The search must be the planner's active child before its component is cast.
        settle(parent) { active(planner) is ScreenDestination.Destination.StackDestination }
        val search = (active(planner) as ScreenDestination.Destination.StackDestination).component as SearchFeatureComponentImpl
        // The search feature's own stack shows a Detail child, whose destination is the home
        // screen that takes the query.
        val home = ((search.destination.value as ChildStack<*, *>).active.instance as Route.Destination.Detail).destination
        // The query is entered through showMessage, the same call the search's input would make.
        home.showMessage(query)
        var item: HomeScreen.ListItem.StopItem? = null
        settle(parent) {
            // Only an exact name match among the stop items is taken; other names in the same list
            // are ignored.
            item = home.state.value.items.filterIsInstance<HomeScreen.ListItem.StopItem>().firstOrNull { it.name == stop }
            item != null
        }
        // Sends the item's own action, which is what a tap on its row would do.
        home.setAction(item!!.action)
    }

    @Test
    fun theMenuOpensThePlannerWhichListsTheWaysBetweenTheChosenStops() {
        // The lifecycle is left unstarted here and resumed only after the drawer has been created.
        val lifecycle = LifecycleRegistry()
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        // The search screen hides the keyboard through its activity.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val host = ParentViewContext(parent, lifecycle)
        val drawer = DrawerKt.createDrawer(host, city.drawer) as NavigationView
        lifecycle.resume()

        (drawer.menu as MenuBuilder).performItemAction(drawer.menu.getItem(1), 0)
        assertEquals(CityConfig.Compile.INSTANCE, city.stack.value.active.configuration)
        // The Compile child carries the planner as its payload. Its view is added under the parent
        // so taps and shown texts reach it.
        val planner = (city.stack.value.active.instance as ImageComponent.Child.ChildViewChild).payload
        parent.addView(ChildStackView.createChildView(host, planner))

        // With nothing stored the planner opens on the search for the destination; then the sheet's "from" asks for the start.
        choose(parent, planner, "Maidan", "Maidan Nezalezhnosti")
        // With the destination chosen, the planner shows its component destination (the sheet)
        // instead of the search.
        settle(parent) { active(planner) is ScreenDestination.Destination.ComponentDestination }
        // The sheet's "From:" row opens the search again, this time for the start.
        tap(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        settle(parent) { "From: Vokzalna" in shownTexts(parent) }
        // The bar's last button sends the planner's Switch, which starts the search of the ways.
        tap(parent) { it is Button && it.text == "Find routes" }
        // Route 24 appearing in the texts is taken as the sign that the ways were found and
        // listed.
        settle(parent) { "24" in shownTexts(parent) }

        val shown = shownTexts(parent)
        // Both ends and the route must be on screen together; the shown list is the failure
        // message.
        assertTrue(shown.toString(), shown.containsAll(listOf("From: Vokzalna", "To: Maidan Nezalezhnosti", "24")))
    }

    /** The planner opened from the side menu, its view in a parent laid out as a phone screen. */
    private fun openPlanner(): Pair<ViewGroup, ScreenDestination> {
        val lifecycle = LifecycleRegistry()
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val host = ParentViewContext(parent, lifecycle)
        val drawer = DrawerKt.createDrawer(host, city.drawer) as NavigationView
        lifecycle.resume()
        (drawer.menu as MenuBuilder).performItemAction(drawer.menu.getItem(1), 0)
        val planner = (city.stack.value.active.instance as ImageComponent.Child.ChildViewChild).payload
        parent.addView(ChildStackView.createChildView(host, planner))
        return parent to planner
    }

    /**
     * Unlike choose, this also waits until the search's own stack reaches its Detail child, since
     * that stack may still be on another child when the search first appears.
     */
    private fun searchScreen(parent: ViewGroup, planner: ScreenDestination): HomeScreen {
        settle(parent) { active(planner) is ScreenDestination.Destination.StackDestination }
        val search = (active(planner) as ScreenDestination.Destination.StackDestination).component as SearchFeatureComponentImpl
        settle(parent) { (search.destination.value as ChildStack<*, *>).active.instance is Route.Destination.Detail }
        return ((search.destination.value as ChildStack<*, *>).active.instance as Route.Destination.Detail).destination
    }

    @Test
    fun aPlannedTripIsOfferedAgainByTheSearch() {
        val (parent, planner) = openPlanner()
        choose(parent, planner, "Maidan", "Maidan Nezalezhnosti")
        tap(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        tap(parent) { it is Button && it.text == "Find routes" }
        settle(parent) { "24" in shownTexts(parent) }
        // After the trip is planned, the start changes to Arsenalna, so the sheet's ends now
        // differ from the recent trip the search should offer.
        tap(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Arsenal", "Arsenalna")
        settle(parent) { "From: Arsenalna" in shownTexts(parent) }

        // The search for the start offers the trip planned before; choosing it sets both ends again.
        tap(parent) { it.text.startsWith("From:") }
        val search = searchScreen(parent, planner)
        var recent: HomeScreen.ListItem.RecentItem? = null
        settle(parent) {
            recent = search.state.value.items.filterIsInstance<HomeScreen.ListItem.RecentItem>().firstOrNull()
            recent != null
        }
        // The recent item must hold the earlier pair, Vokzalna to Maidan Nezalezhnosti, not the
        // current start Arsenalna.
        assertEquals("Vokzalna" to "Maidan Nezalezhnosti", recent!!.start to recent!!.finish)
        // Its action sets both ends at once, so "From:" returns to Vokzalna and "To:" stays Maidan
        // Nezalezhnosti.
        search.setAction(recent!!.action)
        settle(parent) { "From: Vokzalna" in shownTexts(parent) }
        assertTrue(shownTexts(parent).toString(), shownTexts(parent).containsAll(listOf("From: Vokzalna", "To: Maidan Nezalezhnosti")))
    }

    @Test
    fun aTripWithNoWayShowsTheEmptyResult() {
        val (parent, planner) = openPlanner()
        // Lonely Hill is the stop 103 added in start with no routes, so as the destination no way
        // can reach it.
        choose(parent, planner, "Lonely", "Lonely Hill")
        tap(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        tap(parent) { it is Button && it.text == "Find routes" }
        // The empty-result text is the condition here, since no route number will ever appear.
        settle(parent) { "Nothing here yet" in shownTexts(parent) }

        assertTrue(shownTexts(parent).toString(), shownTexts(parent).containsAll(listOf("To: Lonely Hill", "Nothing here yet")))
    }

    @Test
    fun aPlaceSavedWithANameShowsInTheSearchsSavedPlaces() {
        val (parent, planner) = openPlanner()
        val search = searchScreen(parent, planner)
        var insert: HomeScreen.FavoriteItem? = null
        settle(parent) {
            // The entry with unique id "insert" in the favourites section is the add-a-place
            // entry.
            insert = search.state.value.items.filterIsInstance<HomeScreen.ListItem.FavoritesSection>().firstOrNull()
                ?.items?.firstOrNull { it.uniqueId == "insert" }
            insert != null
        }
        // Sends the entry's onPress action, as a tap on it would.
        search.setAction(insert!!.onPress)

        // The place picker: the place's name, then an address found by part of its name.
        val feature = (active(planner) as ScreenDestination.Destination.StackDestination).component as SearchFeatureComponentImpl
        settle(parent) { (feature.destination.value as ChildStack<*, *>).active.instance is Route.Destination.Settings }
        val place = ((feature.destination.value as ChildStack<*, *>).active.instance as Route.Destination.Settings).destination
        // The picker is the place screen's component child; the cast fails if its stack shows
        // anything else.
        val picker = (place.childStack.value.active.instance as PlaceChildren.PlaceChildConfig.Component).component
        // showMessage sets the place's name and showError the address query, the way this picker
        // uses the two calls.
        picker.showMessage("Office")
        picker.showError("Railway")
        var found: RemoteView.Entry.RemoteEntry? = null
        settle(parent) {
            // Only an entry with exactly this address text is taken from the found results.
            found = (picker.state.value as RemoteView.ViewState).items.filterIsInstance<RemoteView.Entry.RemoteEntry>().firstOrNull { it.address == "Railway station, Vokzalna Sq. 1" }
            found != null
        }
        // Choosing the address finishes the picker and returns to the search.
        picker.choose(found!!.action)

        val back = searchScreen(parent, planner)
        var saved: List<String> = emptyList()
        settle(parent) {
            saved = back.state.value.items.filterIsInstance<HomeScreen.ListItem.FavoritesSection>().flatMap { it.items }.map { it.header }
            "Office" in saved
        }
        // Saved places keep this order: Home and Work first, the new Office after them, and the
        // Insert entry last.
        assertEquals(listOf("Home", "Work", "Office", "Insert"), saved)
    }

    @Test
    fun theFirstWaysDetailsShowItsRideStopsAndFare() {
        // The stand-in's first way between the two stops is the one route that serves both, with its fare.
        val cityData = json.parseToJsonElement(File("../stubs/data/cdn/city-kyiv-en.json").readText()).jsonObject
        val stops = cityData["stops"]!!.jsonArray.map { it.jsonObject }.associateBy { it["name"]!!.jsonPrimitive.content }
        fun routesOf(stop: String) = stops[stop]!!["routes"]!!.jsonArray.map { it.jsonPrimitive.int }
        // single() requires exactly one route serving both stops; none or several fail the test
        // here.
        val direct = routesOf("Vokzalna").intersect(routesOf("Maidan Nezalezhnosti").toSet()).single()
        val route = cityData["routes"]!!.jsonArray.map { it.jsonObject }.first { it["id"]!!.jsonPrimitive.int == direct }
        val number = route["name"]!!.jsonPrimitive.content
        // Read as a Double, so "$price" prints the Kotlin form. A fare of 8 in the JSON becomes
        // "8.0", and the header must show that same text.
        val price = route["price"]!!.jsonPrimitive.double
        // The app's name of the route's transport kind, and the city's currency.
        val key = cityData["transports"]!!.jsonArray.map { it.jsonObject }.first { it["id"] == route["trID"] }["key"]!!.jsonPrimitive.content
        val app = RuntimeEnvironment.getApplication()
        // getIdentifier returns 0 for an unknown name and getString(0) throws, so a key with no
        // matching resource fails the test here.
        val transport = app.getString(app.resources.getIdentifier("transport_$key", "string", app.packageName))
        // The currency is the first word after "currency": inside the text that starts at "id":
        // 185, before the next closing brace. This relies on the file's exact spacing and on
        // currency following the id in that object.
        val currency = Regex("\"id\": 185,[^}]*\"currency\": \"(\\w+)\"").find(File("../stubs/data/cdn/cities-en.json").readText())!!.groupValues[1]

        val (parent, planner) = openPlanner()
        choose(parent, planner, "Maidan", "Maidan Nezalezhnosti")
        tap(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        tap(parent) { it is Button && it.text == "Find routes" }
        settle(parent) { number in shownTexts(parent) }
        // A tap on the first way's row (the one holding its ride's number) opens its details.
        var row: View = views(parent).first { it is TextView && it.text == number }
        // Climbs from the number's TextView to the RecyclerView's direct child, the row that takes
        // the click.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        // The transport's name is taken as the sign that the details are shown, because it appears
        // only in the ride's row.
        settle(parent) { transport in shownTexts(parent) }

        // The header: the fare with the currency and the ride; the ride's first stop, its row (transport, number,
        // time in minutes, last stop), and no model's raw text anywhere.
        val shown = shownTexts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("$price $currency", number)))
        // Positions are relative to the first occurrence of the transport name. If it is at index
        // 5, then index 4 must be Vokzalna, 6 the number, 7 a text like "12 min" and 8 Maidan
        // Nezalezhnosti.
        val ride = shown.indexOf(transport)
        assertEquals(listOf("Vokzalna", transport, number), shown.subList(ride - 1, ride + 2))
        assertTrue(shown.toString(), shown[ride + 2].matches(Regex("\\d+ min")))
        assertEquals("Maidan Nezalezhnosti", shown[ride + 3])
        // No shown text may contain "=" or "(", the characters a Kotlin data class's toString
        // would print.
        assertTrue(shown.toString(), shown.none { "=" in it || "(" in it })
    }
}
