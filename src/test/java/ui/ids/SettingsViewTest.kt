package ui.ids

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.host.ParentViewContext
import app.menugrid.MenuGridComponent
import app.purchase.PurchaseComponent
import app.settings.SettingsComponent
import app.sliderpanel.SliderPanelComponent
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.settings.SettingsScreenPresenter

/** The settings screen's view (as DrawerViewFactory builds it for CityConfig.Settings). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewTest {
    private val calls = mutableListOf<String>()

    private val vehicle = object : SettingsScreenPresenter {
        override fun getState(): Value<*> = MutableValue(
            SettingsScreenPresenter.State(true, "Smooth", false, "Hidden", true, "Shown"),
        )
        override fun start() { calls += "start" }
        override fun stop() { calls += "stop" }
        override fun refresh() { calls += "refresh" }
    }

    private val component = object : SettingsComponent {
        override val client: Value<*> = MutableValue(com.arkivanov.decompose.router.slot.ChildSlot<Any, Any>())
        override val menuGridComponent = object : MenuGridComponent {
            override val state = MutableValue(MenuGridComponent.MenuGridState(title = "Kyiv", secondValue = "English"))
            override fun selectItemOne() { calls += "city" }
            override fun selectItemTwo() {}
            override fun selectItemThree() {}
            override fun selectItemFour() {}
            override fun selectItemFive() {}
            override fun selectItemSix() {}
        }
        override val sliderPanelComponent = object : SliderPanelComponent {
            override val state = MutableValue(SliderPanelComponent.SliderPanelState(firstLevel = 1.1f))
            override fun firstAction() {}
            override fun secondAction() {}
            override fun thirdAction() {}
            override fun setFirstLevel(level: Float) {}
            override fun setSecondLevel(level: Float) {}
        }
        override val checkListComponent = vehicle
        override val actionRowComponent = object : PurchaseComponent {
            override fun getState(): Value<*> = MutableValue(PurchaseComponent.PurchaseState("1 USD", false, false, false))
            override fun purchase() {}
            override fun restore() {}
        }
        override fun back() { calls += "back" }
    }

    @Test
    fun showsTheSectionsAndPassesTaps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val lifecycle = LifecycleRegistry().apply { resume() }
        val view = ComponentViewsKt.createView(ParentViewContext(parent, lifecycle), component)
        parent.addView(view)

        val texts = mutableListOf<String>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        assertTrue(texts.toString(), "Kyiv" in texts && "English" in texts && "Smooth" in texts && "110%" in texts)

        view.findViewById<android.view.View>(R.id.firstOption)!!.performClick()
        assertEquals(listOf("refresh"), calls)
    }
}
