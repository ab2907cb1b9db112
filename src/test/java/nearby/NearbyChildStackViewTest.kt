package nearby

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.action.ActionItem
import app.host.ParentViewContext
import app.nearby.NearByFeatureComponent
import app.route3.RouteComponent
import app.ui.ChildStackViewsKt
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The city's nearby screen factory shows the active child: the filter screen with its error and retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyChildStackViewTest {
    @Test
    fun filterScreenShowsErrorWithRetryAndBack() {
        var retried = 0
        var backs = 0
        val error = object : ActionItem {
            override fun getTitle() = "No connection"
            override fun run() { retried++ }
        }
        val filter = object : RouteComponent {
            override val childStack = MutableValue(stackOf<RouteComponent.Child>(RouteComponent.Child.Single(error)))
            override fun back() { backs++ }
        }
        val component = object : NearByFeatureComponent {
            override val stack = MutableValue(stackOf<NearByFeatureComponent.Content>(NearByFeatureComponent.Content.Screen(filter)))
        }
        val lifecycle = LifecycleRegistry()
        val root = ChildStackViewsKt.createChildStack(
            ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle), component)
        lifecycle.resume()

        val texts = all(root).filterIsInstance<TextView>()
        assertTrue(texts.any { it.text == "No connection" })
        texts.filterIsInstance<Button>().single().performClick()
        assertEquals(1, retried)
        all(root).filter { it !is TextView && it.hasOnClickListeners() }.first().performClick()
        assertEquals(1, backs)
    }

    private fun <T : Any> stackOf(child: T) = ChildStack(Child.Created(child, child))

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
