/*
 * Drives the other-card feature under Robolectric in two ways. The first test builds a Lviv city
 * component and its drawer, follows the drawer's transport-card item, and renders the pushed child
 * with real views to add a card and tap it. The second test works on the feature component alone,
 * calling its screens' handlers directly and reading its navigation stack. Both tests advance
 * asynchronous work with waitFor. The StandInApp made before each test is stopped after it.
 */
package othercardimpl

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import app.data.City
import app.drawer2.DrawerKt
import app.geo.Coordinate
import app.host.ParentViewContext
import app.ui.component.ImageComponent
import city.CityComponentImpl
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import com.google.android.material.navigation.NavigationView
import navigation.CityConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.arkivanov.decompose.router.stack.ChildStack
import navigation2.Destination
import transit.other.contract.OptionsDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.google.android.material.bottomsheet.BottomSheetDialog
import stackview.StackViewFactory
import org.junit.Rule
import testsupport.StandInApp
import testsupport.StandInGateway

/** Lviv's side menu: its transport-card row opens adding the city operator's card; the card added is listed with its balance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherCardFromMenuTest {
    @get:Rule
    val gateway = StandInGateway()
    /**
     * Made fresh in start and stopped in stop. The second test takes its context for the parent
     * layout.
     */
    private lateinit var standIn: StandInApp

    @Before
    fun start() {
        standIn = StandInApp()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Collects every view of the given type under the given view, depth first, checking the view
     * itself before its children. A matching view is not searched further, so views of the same
     * type nested inside a match are left out.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Only the view's own visibility counts, not whether it is shown, so a VISIBLE child of a
     * hidden parent is still included. Buttons and EditTexts are TextViews, so their texts appear
     * here too.
     */
    private fun texts(parent: View) = views(parent, TextView::class.java).filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /**
     * Runs at most 500 rounds, about 10 s of sleeping in all. If done never holds, it returns
     * without failing, and the check that follows reports the failure.
     */
    private fun waitFor(parent: ViewGroup, done: () -> Boolean) {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            // Measuring and laying out at 1080×1920 each round lets lists and pagers bind their
            // rows before done is checked.
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theMenuOpensAddingACardWhichIsThenListedWithItsBalance() {
        val lifecycle = LifecycleRegistry()
        val lviv = City(458, 1, "lviv", "Lviv", true, false, "UAH", 2, Coordinate(49.8739, 24.0729), 12.0, 10, "ua", listOf("ua", "en"), 120)
        // The component gets the same id, 458, as the City it is given, and its stack starts with
        // only the Offline configuration.
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 458, lviv, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        // The theme is set on the activity before any view is built from it.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val host = ParentViewContext(parent, lifecycle)
        val drawer = DrawerKt.createDrawer(host, city.drawer) as NavigationView
        lifecycle.resume()

        // The menu's transport-card row.
        (drawer.menu as MenuBuilder).performItemAction(drawer.menu.getItem(6), 0)
        // The row's action has already changed the stack here, with no looper idling. The Transit
        // configuration is now the active one.
        assertEquals(CityConfig.Transit.INSTANCE, city.stack.value.active.configuration)
        val card = (city.stack.value.active.instance as ImageComponent.Child.DestinationChild).payload
        // Only the drawer existed so far, so the pushed child's view is built by the stack view
        // factory and added to the parent.
        parent.addView(StackViewFactory.createView(host, card))

        // No card yet: the screen to add one, its number in three groups of three digits.
        waitFor(parent) { views(parent, EditText::class.java).any { it.hint == "000 000 000" } }
        val number = views(parent, EditText::class.java).first { it.hint == "000 000 000" }
        // Any EditText other than the number field is taken as the name field.
        val name = views(parent, EditText::class.java).first { it !== number }
        number.setText("123456789")
        // Nine typed digits are grouped at once into threes: "123456789" reads back as "123 456
        // 789".
        assertEquals("123 456 789", number.text.toString())
        // single() fails unless the screen holds exactly one Button.
        val submit = views(parent, Button::class.java).single()
        // The submit button turns on from the number alone, before any name is typed.
        waitFor(parent) { submit.isEnabled }
        name.setText("Work")
        submit.performClick()

        // The list shows the card and its balance.
        waitFor(parent) { texts(parent).containsAll(listOf("123456789", "0.00")) }
        // The list shows the number without the grouping spaces, and a new card's balance as 0.00.
        // The failure message lists every visible text.
        assertTrue(texts(parent).toString(), texts(parent).containsAll(listOf("123456789", "0.00")))

        // A tap on the card's row opens its top-up as the payment sheet.
        parent.findViewById<View>(app.ui.screens.ViewIds.eighthViewId)!!.performClick()
        // ShadowDialog holds the latest dialog the process showed, so this waits until that is the
        // top-up bottom sheet.
        waitFor(parent) { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Takes the feature's current screen as a ChildStack. The cast fails for any other kind of
     * screen.
     */
    private fun Destination.stack() = screen.value as ChildStack<*, *>

    @Test
    fun addingACardFromTheListStacksOneInsertOverItAndBackDropsIt() {
        // Unlike the first test, the lifecycle is resumed before the feature exists.
        val lifecycle = LifecycleRegistry().apply { resume() }
        val card = TransitOtherFeature(DefaultComponentContext(lifecycle), 458) {}
        // No views are added to this parent. It only gives waitFor something to lay out while it
        // idles the looper.
        val parent = FrameLayout(standIn.context)
        // With no card saved, the first active child is a RouteOutcome holding the insert screen.
        waitFor(parent) { card.stack().active.instance is Destination.Outcome.RouteOutcome }
        val first = ((card.stack().active.instance as Destination.Outcome.RouteOutcome).component as InsertScreen).insert
        first.onNumberInput("123 456 789")
        waitFor(parent) { first.state.value.submitEnabled }
        first.onSubmit()
        // Submitting replaces the insert screen with a MapOutcome holding the list screen.
        waitFor(parent) { card.stack().active.instance is Destination.Outcome.MapOutcome }
        val list = ((card.stack().active.instance as Destination.Outcome.MapOutcome).component as ListScreen).list
        // The list's details load asynchronously. The number is stored without spaces even though
        // it was typed grouped.
        waitFor(parent) { list.details.state.value.number == "123456789" }

        // "Add a card" from the options, twice: one insert over the list.
        repeat(2) {
            list.callbacks.onOptionsRequested()
            (list.screenState.value.child!!.instance as OptionsDialog).onInsert()
        }
        // Two items after two insert requests: the list plus one insert, so the second request
        // pushed nothing more.
        assertEquals(2, card.stack().items.size)
        val insert = ((card.stack().active.instance as Destination.Outcome.RouteOutcome).component as InsertScreen).insert
        insert.onNavigate()
        // onNavigate pops the insert, leaving only the list, which becomes active again.
        assertEquals(1, card.stack().items.size)
        assertTrue(card.stack().active.instance is Destination.Outcome.MapOutcome)
    }
}
