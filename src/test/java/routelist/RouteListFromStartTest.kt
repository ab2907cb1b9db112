package routelist

import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LauncherStandIn
import testsupport.firstLaunchChoosingKyiv
import testsupport.views
import testsupport.waitFor
import java.io.File

/** The route list from the side menu after a first launch, in a city with three transports. */
@RunWith(RobolectricTestRunner::class)
class RouteListFromStartTest {
    // Kyiv's route 114 runs as a tram, a third transport.
    private val standIn = LauncherStandIn(createTempDir("cdn").also { data ->
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        val city = File(data, "city-kyiv-en.json")
        // Makes two literal text replacements. The route entry with trID 1, price 8.0 and interval
        // 15 moves to transport 3, and a tram transport with id 3 is inserted just before the
        // metro entry. A replacement whose text is absent leaves the file unchanged.
        city.writeText(city.readText().replace("\"trID\": 1, \"price\": 8.0, \"interval\": \"15\"", "\"trID\": 3, \"price\": 8.0, \"interval\": \"15\"")
            .replace("{\"id\": 2, \"key\": \"metro\"", "{\"id\": 3, \"key\": \"tram\", \"name\": \"Tram\", \"color\": \"#43A047\", \"index\": 2, \"speed\": 15.0, \"isSuburban\": 0},\n  {\"id\": 2, \"key\": \"metro\""))
    })

    @After
    fun tearDown() = standIn.stop()

    // A page more than one away from the selected one is destroyed: the list showed nothing and threw.
    @Test
    fun theRouteListShowsTheFirstTransportsRoutes() {
        val root = firstLaunchChoosingKyiv().get().window.decorView
        val menu = views(root).filterIsInstance<NavigationView>().single().menu as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Routes" }, 0)

        // The test's only check is that Maidan is shown once the list is open.
        waitFor(root, "Maidan")
    }
}
