/*
 * Runs the whole app from its first launch with Kyiv chosen, against a local server. The server's
 * port and CDN address are passed through system properties, along with the sign-in's token, id,
 * name and picture URL. The test finds the menu header by its Kyiv button and checks that the
 * picture button starts without a bitmap. It then opens the login, presses its sign-in button and
 * waits for a bitmap to arrive. tearDown stops the server and clears every property that was set.
 */
package app.menu.toolbar

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import app.http.NetworkModule
import com.fenlazo.R
import io.ktor.client.HttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testsupport.LauncherStandIn
import testsupport.firstLaunchChoosingKyiv
import testsupport.settle
import testsupport.views

/** The side menu's header: after a login on the stand-ins it shows the user's picture beside the city's name. */
@RunWith(RobolectricTestRunner::class)
class MenuUserPictureTest {
    /**
     * The properties are set when the test instance is built, before any app code runs. The
     * picture URL points at an image served by the same server.
     */
    private val standIn = LauncherStandIn().also {
        System.setProperty("transit.api", "http://127.0.0.1:${it.server.port()}")
        System.setProperty("facebook.standin.token", "fb-token-1")
        System.setProperty("facebook.standin.id", "1001")
        System.setProperty("facebook.standin.name", "Olena")
        System.setProperty("facebook.standin.picture", it.server.cdnUrl() + "/maps/kyiv-metro.png")
    }

    @After
    fun tearDown() {
        standIn.stop()
        listOf("transit.api", "facebook.standin.token", "facebook.standin.id", "facebook.standin.name", "facebook.standin.picture")
            .forEach(System::clearProperty)
    }

    @Test
    fun afterALoginTheMenuShowsTheUsersPicture() {
        // The app's server client sends two headers whose names the code hides, which the HTTP
        // engine refuses (README): the sign-in goes through a plain client.
        loadKoinModules(module { single(NetworkModule.getServerKey()) { HttpClient() } })
        // The decor view holds the whole launched screen, including the side menu.
        val root = firstLaunchChoosingKyiv().get().window.decorView

        // The header: the city's name, and the picture button that opens the login.
        val header = views(root).filterIsInstance<ViewGroup>().first { row ->
            (0 until row.childCount).any { (row.getChildAt(it) as? AppCompatButton)?.text?.toString() == "Kyiv" }
        }
        // single fails unless the header holds exactly one image button.
        val picture = views(header).filterIsInstance<AppCompatImageButton>().single()
        // There is no bitmap before login, so a bitmap appearing later shows that the picture was
        // loaded.
        assertTrue(picture.drawable !is BitmapDrawable)
        picture.performClick()
        // The picture click opens the login; the test waits until secondImageButton is shown, then
        // clicks it to sign in.
        settle { root.findViewById<View>(R.id.secondImageButton)?.isShown == true }
        root.findViewById<View>(R.id.secondImageButton)!!.performClick()

        settle { picture.drawable is BitmapDrawable }
        assertTrue(picture.drawable is BitmapDrawable)
    }
}
