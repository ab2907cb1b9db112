/*
 * Helpers for driving app views under Robolectric. LauncherStandIn serves test data and points the
 * app at it through a system property, and views and shownTexts walk view trees. layOut and
 * relayOut measure views on a fixed screen, while waitFor and tap poll the main looper until a
 * text appears before clicking. firstLaunchChoosing chains those taps through the first-launch
 * screens in order. Every wait loop idles the looper, lays out and sleeps, so work the app posts
 * runs between checks.
 */
package testsupport

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.host.ParentViewContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import app.drawer.LockableDrawerLayout
import com.fenlazo.android.app.MainActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/**
 * The stand-in back end (stubs/data/cdn, or a copy [data]) for tests that start the app as the launcher does, on the
 * Application of the manifest and its own Koin graph. Make one as a field and [stop] it in @After (it stops Koin too).
 */
class LauncherStandIn(data: File = File("../stubs/data/cdn")) {
    /**
     * The CDN property is set while the server field is built, before any app code that reads it
     * starts.
     */
    val server: TransitServer = TransitServer.start(data, 0).also { System.setProperty("transit.cdn", it.cdnUrl()) }

    fun stop() {
        stopKoin()
        server.stop()
    }
}

/** [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Lays [view] out on a 1080x1920 screen. */
fun layOut(view: View) {
    // EXACTLY specs force 1080x1920 whatever the layout params ask, so every test sees the same
    // size.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

/** Lays [parent] out twice as the main looper runs. */
fun relayOut(parent: View) = repeat(2) { layOut(parent); ShadowLooper.idleMainLooper() }

/** The view [create] makes in a parent that is an activity's content (app theme), then [lifecycle] resumed and [relayOut]. */
fun showInActivity(lifecycle: LifecycleRegistry, create: (ParentViewContext) -> View): View {
    // setup takes the activity through create, start and resume, so the parent below is attached
    // to a live window.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.setTheme(R.style.AppTheme)
    val parent = FrameLayout(activity)
    activity.setContentView(parent)
    // create receives the parent after it has become the activity's content, together with a
    // lifecycle that is not yet resumed.
    val root = create(ParentViewContext(parent, lifecycle))
    parent.addView(root)
    lifecycle.resume()
    relayOut(parent)
    return root
}

/** Lays [root] out on a 1080x1920 screen and runs the main looper until a text view shows [text] (at most about 5 s). */
fun waitFor(root: View, text: String): View = waitFor(root) { it.isShown && it.text.toString() == text }

/** Lays [root] out and runs the main looper until a text view under it is [which] (at most about 5 s); returns it. */
fun waitFor(root: View, which: (TextView) -> Boolean): TextView {
    // Up to 100 rounds of 50 ms, about 5 s; the looper runs before each layout, so posted updates
    // are already in the tree the check walks.
    repeat(100) {
        ShadowLooper.idleMainLooper()
        layOut(root)
        // return leaves waitFor itself with the first match in pre-order, where a parent comes
        // before its children.
        views(root).firstOrNull { it is TextView && which(it) }?.let { return it as TextView }
        Thread.sleep(50)
    }
    throw AssertionError("no such text view; the screen shows ${shownTexts(root)}")
}

/** Presses the view showing [text], or the nearest clickable view around it. */
fun tap(root: View, text: String) = tap(waitFor(root, text))

/** Presses the first text view under [root] that is [which], or the nearest clickable view around it. */
fun tap(root: View, which: (TextView) -> Boolean) = tap(waitFor(root, which))

private fun tap(shown: View) {
    var view = shown
    // Climbs to the first clickable ancestor; if none is clickable, it stops at the top view and
    // clicks that.
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
}

/** A first launch: onboarding skipped, location allowed, Kyiv chosen; returns once the city screen is up. */
fun firstLaunchChoosingKyiv(): ActivityController<MainActivity> = firstLaunchChoosing("Kyiv")

/** A first launch: onboarding skipped, location allowed, Ukraine's [city] chosen; returns once the city screen is up. */
fun firstLaunchChoosing(city: String): ActivityController<MainActivity> {
    val first = Robolectric.buildActivity(MainActivity::class.java).setup()
    val root = first.get().window.decorView
    tap(root, "Skip")
    tap(root, "Not now")
    // The permissions are granted to the application before Allow is tapped, so the app's check
    // finds them granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    tap(root, "Allow")
    tap(root, "Ukraine")
    tap(root, city)
    tap(root, "Choose")
    // Waits up to about 5 s for a LockableDrawerLayout to appear. Once one is there, the remaining
    // rounds do nothing, and the function returns either way.
    repeat(100) { if (views(root).none { it is LockableDrawerLayout }) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
    return first
}
