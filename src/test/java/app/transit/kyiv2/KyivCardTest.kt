/*
 * Drives the Kyiv card screen end to end under Robolectric: each test builds a resumed
 * LifecycleRegistry, a TransitKyivFeatureComponentImpl on it and the view that
 * StackViews.createComponentView makes for it, then types into, clicks and reads back that view
 * tree. The Koin graph comes from StandInApi, built in start, which also inserts city 185 that
 * every component and saved card here refers to; stop tears it down after each test. Loading is
 * asynchronous, so every step polls with waitFor, which keeps draining the main looper. The
 * helpers all, views and texts walk the view tree depth first to find widgets by type or by shown
 * text.
 */
package app.transit.kyiv2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import app.data.TransitCard
import app.sync3.SyncRepository4
import ids.CardIdFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.data.City
import app.geo.Coordinate
import app.host.ParentViewContext
import app.paging.PagesModule
import alert.impl.AlertModule
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.list.ItemListAdapter
import activityholder.ActivityHolderModule
import app.base.BaseModule
import app.metadata.AppMetadata
import app.transit.kyiv.TransitModule
import app.sync3.AppDatabase
import app.ui.stack.StackViews
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import testsupport.StandInApi
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import transit.insert.TransitInsertModule

/**
 * The Kyiv card screen as the city screen opens it: with no card saved it asks for one, and a card
 * the stand-in knows is added and shown, while a wrong PIN keeps Add a card disabled; a saved card shows its history (newest first, a trip as
 * route, stop(direction) and highlighted), its top-up opens the
 * payment page, renaming it (app/dialog7/TextInputDialogKt) shows the new name, and removing the last card asks for a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KyivCardTest {
    /**
     * Created anew in start for every test; stop uses it, and the top-up test builds its expected
     * payment URL from its server's port.
     */
    private lateinit var standIn: StandInApi

    @Before
    fun start() {
        // Registers the app's Koin modules on top of one small module that supplies the
        // application Context and AppMetadata; GlobalContext is read right after, so the graph
        // must be global by the time this returns.
        standIn = StandInApi(
            module {
                single<Context> { RuntimeEnvironment.getApplication() }
                single { AppMetadata(get()) }
            },
            BaseModule.module,
            ActivityHolderModule.getModule(),
            app.di6.AppModules.getModule(),
            app.di4.ModulesKt.getModule(),
            app.di4.AppModules.getModule(),
            PagesModule.getPagesModule(),
            AlertModule.module,
            TransitInsertModule.module,
            TransitModule.getModule(),
        )
        // City 185 is the id that the feature, the saved card and the repository lookups all use,
        // so it has to be in the database before any screen is built.
        GlobalContext.get().get<AppDatabase>().cityQueries.insert(
            City(185, 1, "kyiv", "Kyiv", true, true, "UAH", 3, Coordinate(50.415, 30.5423), 11.0, 9, "ua", listOf("ua", "en"), 120)
        )
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aCardAddedByNumberAndPinShowsInTheList() {
        // Resumed before the component is created, so the component starts at once instead of
        // waiting for a lifecycle change.
        val lifecycle = LifecycleRegistry().apply { resume() }
        val feature = TransitKyivFeatureComponentImpl(DefaultComponentContext(lifecycle)) {}
        // The screen's views are inflated from this activity's context, so the activity gets
        // R.style.AppTheme before any view is built.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val view = StackViews.createComponentView(ParentViewContext(parent, lifecycle), feature)
        // No card is saved yet, so the screen opens on the add form, which is recognised by its
        // three EditText fields.
        waitFor { views<EditText>(view).size == 3 }

        // Destructuring takes the first two fields in tree order: the card number, then the PIN;
        // the third field is not touched.
        val (number, code) = views<EditText>(view)
        number.setText("2100123456")
        code.setText("4321")
        val confirm = views<Button>(view).first { it.text == "Add a card" }
        // The button turns on only after the number and PIN are accepted, so clicking any earlier
        // would do nothing.
        waitFor { confirm.isEnabled }
        confirm.performClick()
        // The number appearing in a non-editable TextView means the card was added and the list
        // has replaced the form.
        waitFor { "2100123456" in texts(view) }

        assertTrue(texts(view).containsAll(listOf("Default name", "2100123456", "Top up")))
    }

    @Test
    fun aWrongPinKeepsTheCardFromBeingAdded() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val feature = TransitKyivFeatureComponentImpl(DefaultComponentContext(lifecycle)) {}
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val view = StackViews.createComponentView(ParentViewContext(FrameLayout(activity), lifecycle), feature)
        waitFor { views<EditText>(view).size == 3 }
        val (number, code) = views<EditText>(view)
        val confirm = views<Button>(view).first { it.text == "Add a card" }

        number.setText("2100123456")
        code.setText("1111")
        // With PIN 1111 the button should stay off, so this wait is expected to run its full two
        // seconds and end by timeout rather than by the condition.
        waitFor(2_000) { confirm.isEnabled }
        assertFalse(confirm.isEnabled)

        // Correcting only the PIN in the same fields turns the button on, which ties the earlier
        // refusal to the PIN and not to the number.
        code.setText("4321")
        waitFor { confirm.isEnabled }
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun aSavedCardShowsItsHistoryNewestFirstWithItsTripsHighlighted() {
        val view = openSavedCard()
        // The history list is the RecyclerView whose adapter is an ItemListAdapter; three laid-out
        // children means all three entries are on screen.
        waitFor { views<RecyclerView>(view).any { it.adapter is ItemListAdapter && it.childCount == 3 } }
        // Rows are bound by adapter position through the layout manager, so index 0 is the first
        // entry of the list, the newest one.
        val rows = views<RecyclerView>(view).single { it.adapter is ItemListAdapter }
            .let { list -> (0 until 3).map { ItemBinding.bind(list.layoutManager!!.findViewByPosition(it)!!) } }

        // A trip reads as route, stop and direction in parentheses; the top-up entry shows its
        // trip count instead.
        assertEquals(listOf("Tram 1, Kontraktova Square(Pushcha-Vodytsia)", "10 trips", "Bus 24, Lukianivska(Vokzalna)"), rows.map { it.secondText.text.toString() })
        // Amounts carry a sign and two decimals: trips are charges and the top-up is a credit.
        assertEquals(listOf("-8.00", "+80.00", "-8.00"), rows.map { it.firstText.text.toString() })
        val highlight = view.context.getColor(R.color.highlight_color)
        // Only the two trip amounts use R.color.highlight_color; the top-up amount in the middle
        // uses another color.
        assertEquals(listOf(true, false, true), rows.map { it.firstText.currentTextColor == highlight })
    }

    @Test
    fun toppingUpASavedCardOpensItsPaymentPage() {
        val view = openSavedCard()

        // The card's row is the parent of the TextView showing its name, Work; the first view in
        // that row with a click listener, searched depth first, is the top-up control.
        val row = views<TextView>(view).first { it.text == "Work" }.parent as View
        all(row).first { it.hasOnClickListeners() }.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        // The click opens a dialog, and its R.id.emptyText view is the choice that starts the
        // payment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.emptyText)!!.performClick()
        // The application's shadow records every activity started from it, so the payment page can
        // be read here without any activity actually running.
        val started = Shadows.shadowOf(RuntimeEnvironment.getApplication())
        waitFor { started.peekNextStartedActivity() != null }

        val page = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page must point at StandInApi's own server, on its actual port, under the /pay/
        // path.
        assertTrue(page.dataString!!.startsWith("http://127.0.0.1:${standIn.server.port()}/pay/"))
    }

    @Test
    fun removingTheLastCardAsksForANewOne() {
        val view = openSavedCard()

        // The second ImageButton opens the card's menu; item 2 of that list removes the card, and
        // a confirmation dialog follows.
        views<ImageButton>(view)[1].performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // Idling lets the menu close and the confirmation show, so the next getLatestDialog
        // returns the confirmation and not the menu.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With its only card removed, the screen goes back to the add form.
        waitFor { views<EditText>(view).size == 3 }

        assertEquals(3, views<EditText>(view).size)
        // The removal also reaches SyncRepository4: fetchItem(185) now returns a failed Result.
        assertTrue(runBlocking { GlobalContext.get().get<SyncRepository4>().fetchItem(185) }.isFailure)
    }

    @Test
    fun renamingASavedCardShowsTheNewName() {
        val view = openSavedCard()

        // Item 0 of the same card menu is rename.
        views<ImageButton>(view)[1].performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()
        val rename = ShadowDialog.getLatestDialog() as AlertDialog
        val field = views<EditText>(rename.window!!.decorView).single()
        // The rename dialog opens with the current name already filled in.
        assertEquals("Work", field.text.toString())
        val ok = rename.getButton(DialogInterface.BUTTON_POSITIVE)
        // A name made only of spaces disables OK, so a blank name can never be submitted.
        field.setText("  ")
        assertFalse(ok.isEnabled)
        field.setText("Home")
        ok.performClick()
        waitFor { "Home" in texts(view) }

        assertTrue("Home" in texts(view))
        // OK with a valid name also closes the dialog.
        assertFalse(rename.isShowing)
    }

    /**
     * Saves a card named Work for city 185 through SyncRepository4 before any screen exists, so
     * the screen opens on the card list instead of the add form; getOrThrow fails the test at once
     * if the save failed. Unlike the first two tests, the view is placed in the activity's content
     * view so it belongs to a window, and the method returns only after the card's name is shown.
     */
    private fun openSavedCard(): View {
        val card = TransitCard(CardIdFactory.create(185, "2100123456"), 185, "2100123456", "Work", null, null)
        runBlocking { GlobalContext.get().get<SyncRepository4>().saveAndSync(card) }.getOrThrow()
        val lifecycle = LifecycleRegistry().apply { resume() }
        val feature = TransitKyivFeatureComponentImpl(DefaultComponentContext(lifecycle)) {}
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity).also(activity::setContentView)
        val view = StackViews.createComponentView(ParentViewContext(parent, lifecycle), feature).also(parent::addView)
        waitFor { "Work" in texts(view) }
        return view
    }

    /**
     * Checks the condition, then idles the main looper and sleeps 20 ms, until the condition holds
     * or millis has passed. With the default of 10 000 ms that is roughly 500 rounds. A timeout
     * returns silently, so callers assert after the wait.
     */
    private fun waitFor(millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Lists the tree depth first, each parent before its children and the given view included; a
     * FrameLayout holding one TextView gives [FrameLayout, TextView].
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Keeps the tree order of all, so index 0 is the first match from the top.
     */
    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    /**
     * EditText extends TextView, so it is excluded; otherwise the number typed into the form would
     * count as shown text.
     */
    private fun texts(view: View): List<String> = views<TextView>(view).filter { it !is EditText }.map { it.text.toString() }
}
