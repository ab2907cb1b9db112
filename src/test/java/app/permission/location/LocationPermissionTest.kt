/*
 * Checks where the location-permission screen's Allow button leads. With both location permissions
 * granted, the component calls its predict callback when device location is on and its choose
 * callback when it is off. A grant that only arrives after the activity is recreated still ends in
 * predict. pressAllow builds a resumed activity, registers the screen's dependencies in a fresh
 * Koin context, shows the component's button view and clicks its only button; the callbacks append
 * to opened, which each test compares, and tearDown's stopKoin lets the next pressAllow start Koin
 * again.
 */
package app.permission.location

import activityholder.ActivityHolder
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.buttons.ButtonViewFactory
import app.host.ParentViewContext
import app.location.DeviceLocationManager
import app.media.LocationAccess
import app.share.ShareHandler
import app.share.ShareService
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import permission.PermissionChecker
import permission.PermissionManager

/** The location-permission screen: with the permission, Allow leads to predicting the city when location is on, else to choosing it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPermissionTest {

    /**
     * JUnit makes a new instance per test, so this starts empty each time; a test expecting one
     * destination fails if both callbacks ran or neither did.
     */
    private val opened = mutableListOf<String>()

    /**
     * Grants both location permissions unless granted is false, in which case the click has to
     * request them. The controller is returned so a test can recreate the activity afterwards.
     */
    private fun pressAllow(locationOn: Boolean, granted: Boolean = true): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The shadow location manager's enabled state is what the tests vary to steer between
        // predict and choose once permission is held.
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(locationOn)
        val holder = ActivityHolder().apply { attachActivity(activity) }
        // Koin keeps one started context at a time and refuses a second start, so this relies on
        // tearDown having stopped the previous one.
        startKoin {
            modules(module {
                single<StoreFactory> { DefaultStoreFactory() }
                single<PermissionChecker> { PermissionManager(holder) }
                single { LocationAccess(DeviceLocationManager(activity), get()) }
                single<ShareService> { ShareHandler(activity, holder) }
            })
        }
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = LocationPermissionComponent(DefaultComponentContext(lifecycle), { opened += "choose" }, { opened += "predict" })
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        parent.addView(ButtonViewFactory.createButtonView(ParentViewContext(parent, lifecycle), screen))
        findButton(parent).performClick()
        // Runs the work the click posted, so opened is filled before pressAllow returns; without
        // it the asserts could see an empty list.
        ShadowLooper.idleMainLooper()
        return controller
    }

    private fun findButton(parent: FrameLayout): Button {
        // The button view is the container's first child; single() throws unless exactly one of
        // its direct children is a Button.
        val layout = parent.getChildAt(0) as android.view.ViewGroup
        return (0 until layout.childCount).map(layout::getChildAt).filterIsInstance<Button>().single()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun locationOnOpensPredict() {
        pressAllow(locationOn = true)
        assertEquals(listOf("predict"), opened)
    }

    @Test
    fun locationOffOpensChoose() {
        pressAllow(locationOn = false)
        assertEquals(listOf("choose"), opened)
    }

    @Test
    fun grantAfterRecreationStillArrives() {
        val controller = pressAllow(locationOn = true, granted = false)
        // With granted false the click went to a permission request; its code and permission names
        // are kept so the test can answer it after recreation.
        val request = shadowOf(controller.get()).lastRequestedPermission
        // The dialog outlives the activity: the grant reaches the recreated one.
        val activity = controller.recreate().get()
        // The shadow application is granted what was asked, so permission checks made after the
        // result agree with it.
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // An IntArray of zeros marks every requested permission as granted, since
        // PERMISSION_GRANTED is 0; it is delivered to the recreated activity, not the one that
        // asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("predict"), opened)
    }
}
