package othercardimpl

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.LauncherStandIn
import testsupport.StandInGateway
import testsupport.firstLaunchChoosing
import testsupport.settle
import testsupport.views
import testsupport.waitFor

/** Another city's card after a first launch choosing Lviv: its top-up pays only an amount above zero. */
@RunWith(RobolectricTestRunner::class)
class OtherCardTopUpFromStartTest {
    @get:Rule
    val gateway = StandInGateway()
    private val standIn = LauncherStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theTopUpsPayButtonWaitsForAnAmountAboveZero() {
        val root = firstLaunchChoosing("Lviv").get().window.decorView
        val menu = views(root).filterIsInstance<NavigationView>().single().menu as MenuBuilder
        // The item is found by its title. single() fails unless exactly one menu item carries it.
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Transport card" }, 0)

        // A card added, then its row's top-up.
        val number = waitFor(root) { it is EditText && it.hint == "000 000 000" }
        number.setText("123456789")
        // The name field is the first shown EditText other than the number field.
        views(root).filterIsInstance<EditText>().first { it.isShown && it !== number }.setText("Work")
        val submit = views(root).filterIsInstance<Button>().single { it.isShown }
        settle { submit.isEnabled }
        submit.performClick()
        waitFor(root, "123456789")
        root.findViewById<View>(app.ui.screens.ViewIds.eighthViewId)!!.performClick()
        settle { ShadowDialog.getLatestDialog() != null }
        // The sheet's views live in the dialog's own window, not under root, so they are searched
        // from the dialog window's decor view.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val amount = views(sheet).filterIsInstance<AppCompatEditText>().single()
        val pay = views(sheet).filterIsInstance<AppCompatButton>().single()

        amount.setText("80")
        settle { pay.isEnabled }
        // An amount of 80 turns pay on; 0 must turn it off again.
        amount.setText("0")
        settle { !pay.isEnabled }
        // Settling alone does not fail the test, so this check confirms the final state.
        assertFalse(pay.isEnabled)
    }
}
