package app.menu.toolbar

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import app.drawer.LockableDrawerLayout
import app.http.NetworkModule
import com.fenlazo.R
import com.fenlazo.android.app.MainActivity
import io.ktor.client.HttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/** The side menu's header: after a login on the stand-ins it shows the user's picture beside the city's name. */
@RunWith(RobolectricTestRunner::class)
class MenuUserPictureTest {
    private val server = TransitServer.start(File("../stubs/data/cdn"), 0).also {
        System.setProperty("transit.cdn", it.cdnUrl())
        System.setProperty("transit.api", "http://127.0.0.1:${it.port()}")
        System.setProperty("facebook.standin.token", "fb-token-1")
        System.setProperty("facebook.standin.id", "1001")
        System.setProperty("facebook.standin.name", "Olena")
        System.setProperty("facebook.standin.picture", it.cdnUrl() + "/maps/kyiv-metro.png")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        listOf("transit.api", "facebook.standin.token", "facebook.standin.id", "facebook.standin.name", "facebook.standin.picture")
            .forEach(System::clearProperty)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun settle(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun tap(root: View, text: String) {
        var view: View? = null
        settle { views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }.also { view = it } != null }
        while (!view!!.isClickable && view!!.parent is View) view = view!!.parent as View
        view!!.performClick()
    }

    @Test
    fun afterALoginTheMenuShowsTheUsersPicture() {
        // The app's server client sends two headers whose names the code hides, which the HTTP
        // engine refuses (README): the sign-in goes through a plain client.
        loadKoinModules(module { single(NetworkModule.getServerKey()) { HttpClient() } })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        tap(root, "Skip")
        tap(root, "Not now")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(root, "Allow")
        tap(root, "Ukraine")
        tap(root, "Kyiv")
        tap(root, "Choose")
        settle { views(root).any { it is LockableDrawerLayout } }

        // The header: the city's name, and the picture button that opens the login.
        val header = views(root).filterIsInstance<ViewGroup>().first { row ->
            (0 until row.childCount).any { (row.getChildAt(it) as? AppCompatButton)?.text?.toString() == "Kyiv" }
        }
        val picture = views(header).filterIsInstance<AppCompatImageButton>().single()
        assertTrue(picture.drawable !is BitmapDrawable)
        picture.performClick()
        settle { root.findViewById<View>(R.id.secondImageButton)?.isShown == true }
        root.findViewById<View>(R.id.secondImageButton)!!.performClick()

        settle { picture.drawable is BitmapDrawable }
        assertTrue(picture.drawable is BitmapDrawable)
    }
}
