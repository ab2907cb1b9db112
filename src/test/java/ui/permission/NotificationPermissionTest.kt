/*
 * Builds the permission screen inside a Robolectric activity with POST_NOTIFICATIONS already
 * granted, and counts calls to the callback the screen is given. Koin is started inside show()
 * rather than in a @Before method. Each test must therefore call show() once before anything that
 * needs Koin, and tearDown stops it.
 */
package ui.permission

import activityholder.ActivityHolder
import android.Manifest
import android.app.Application
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.host.ParentViewContext
import app.ui.component.ComponentViews
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import permission.PermissionChecker
import permission.PermissionManager

/** The notification-permission screen: Allow asks for the permission and then finishes; Not now finishes at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionTest {

    /**
     * JUnit creates a new instance for each test, so the count starts at 0 in every test.
     */
    private var finished = 0

    private fun show(): FrameLayout {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the screen's view is inflated into the activity.
        activity.setTheme(R.style.AppTheme)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The holder gets its activity first, so it is ready before PermissionManager, which
        // receives the holder, can be created.
        val holder = ActivityHolder().apply { attachActivity(activity) }
        startKoin {
            modules(module {
                single<StoreFactory> { DefaultStoreFactory() }
                single<PermissionChecker> { PermissionManager(holder) }
            })
        }
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = PermissionNotificationScreen(DefaultComponentContext(lifecycle)) { finished++ }
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        parent.addView(ComponentViews.inflateComponent(ParentViewContext(parent, lifecycle), screen))
        return parent
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun allowAsksThenFinishes() {
        val view = show()
        view.findViewById<Button>(R.id.subtitleId)!!.performClick()
        // Runs the work posted to the main looper before checking, because Allow's callback may
        // arrive after the click.
        ShadowLooper.idleMainLooper()
        assertEquals(1, finished)
    }

    @Test
    fun notNowFinishesAtOnce() {
        val view = show()
        view.findViewById<Button>(R.id.progressId)!!.performClick()
        // The count is checked straight after the click with no looper idling, so Not now must
        // call back synchronously.
        assertEquals(1, finished)
    }
}
