package nearby.main

import android.app.Application
import app.map.control.MapControlStoreHolder
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import lines.ComponentMapStore
import nearby.NearByStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule

/** The nearby map's control panel component: menu opens the menu; a message to read is flagged and opens the messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyControlPanelTest {
    @get:Rule
    val rule = StandInCityRule { syncCities() }
    private val standIn get() = rule.city

    @Test
    fun menuAndMessageButtons() {
        var menus = 0
        var messages = 0
        val lifecycle = LifecycleRegistry().apply { resume() }
        val overlay = NearByOverlayComponentImpl(
            DefaultComponentContext(lifecycle), { menus++ }, {}, {}, { messages++ },
            NearByStoreFactory(10).newStore(), MapControlStoreHolder(10).createStore(), ComponentMapStore(10).getPreference(),
        )
        // Through the component: the panel view (ControlPanelKt) cannot inflate yet, its button pair binds one id as two views.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (overlay.getState().value.message) return@repeat
            Thread.sleep(50)
        }
        assertTrue(overlay.getState().value.message)
        overlay.load()
        assertEquals(1, messages)
        overlay.pause()
        assertEquals(1, menus)
    }
}
