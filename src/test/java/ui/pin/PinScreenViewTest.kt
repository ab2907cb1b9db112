/*
 * Renders the card screen's view from a hand-made ComponentHost, without any activity. The host's
 * single stack child wraps a recording VerificationContract. No looper is idled, so the text
 * reformatting, the call to enterCode and the confirm button's response to a new state must all
 * happen synchronously.
 */
package ui.pin

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import app.host.ParentViewContext
import app.registry.ConstantRegistry
import app.ui.stack.StackViews
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import components.ComponentHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.verification.VerificationContract

/** Adding a Kyiv card: the card screen's view (as the city screen builds it) shows the PIN screen; the code field groups the digits by four and the screen hands on the digits alone; confirm waits for the verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinScreenViewTest {

    @Test
    fun codeIsMaskedAndConfirmFollowsTheState() {
        val codes = mutableListOf<String>()
        // The confirm button follows the state's first flag: false keeps the button disabled, and
        // setting it to true below enables it.
        val state = MutableValue(VerificationContract.VerificationState(false, false))
        val contract = object : VerificationContract {
            override fun getNavigationImage() = ConstantRegistry.backIcon()
            override fun getState(): Value<*> = state
            override fun clear() = Unit
            // Records every code the screen hands on; the other contract methods do nothing.
            override fun enterCode(str: String) { codes += str }
            override fun enterEmail(str: String) = Unit
            override fun enterPhone(str: String) = Unit
            override fun resendCode() = Unit
        }
        val host = object : ComponentHost {
            override fun getContent() = MutableValue(ChildStack("insert", ComponentHost.Component.StateComponent(contract)))
        }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val view = StackViews.createComponentView(ParentViewContext(parent, LifecycleRegistry().apply { resume() }), host)

        val code = view.findViewById<ViewGroup>(R.id.kickerView)!!.findViewById<EditText>(R.id.backButton2)!!
        // Twelve digits become three groups of four joined by single spaces, 1234 5678 9012, while
        // the contract still receives the bare 123456789012.
        code.setText("123456789012")
        assertEquals("1234 5678 9012", code.text.toString())
        // last() is used because only the latest code matters, however often enterCode was called
        // while the text was reformatted.
        assertEquals("123456789012", codes.last())

        val confirm = view.findViewById<Button>(R.id.rootViewId)!!
        assertFalse(confirm.isEnabled)
        state.value = VerificationContract.VerificationState(true, false)
        assertTrue(confirm.isEnabled)
    }
}
