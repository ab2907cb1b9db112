package com.velvetec.ecomsdk

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import activityholder.ActivityHolder
import app.data.BankCard
import app.prefs.Prefs
import app.settings2.LanguageSettings
import app.velvetec.VelvetecGateway
import com.velvetec.ecomsdk.data.TokenPaymentParams
import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.external.ExternalPaymentService
import payment.velvetec.VelvetecParams
import testsupport.StandInGateway
import velvetec.BalanceService
import java.net.HttpURLConnection
import java.net.URL

/** The transport card's top-up as the app runs it: payee check, the SDK's token payment, the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpTest {
    @get:Rule
    val gateway = StandInGateway()

    // The bank card the user saved earlier: its token from the gateway.
    private fun savedCardToken(number: String): String {
        // Each call opens a new connection to the rule's base URL, so the gateway rule must
        // already be running.
        val connection = URL(gateway.baseUrl()).openConnection() as HttpURLConnection
        // Setting doOutput makes HttpURLConnection send the written body as a POST.
        connection.doOutput = true
        connection.outputStream.use {
            it.write("""{"method":"authorizeCard","id":"1","params":{"data":{"cardNumber":"$number","billAmount":"1.00"}}}""".toByteArray())
        }
        // Reading inputStream is what sends the request and waits for the reply; a reply without
        // result.token throws JSONException and fails the test.
        return JSONObject(connection.inputStream.readBytes().decodeToString()).getJSONObject("result").getString("token")
    }

    @Test
    fun aTopUpWithASavedCardPaysByItsTokenAndTheBalanceShowsIt() {
        val token = savedCardToken("4111111111111111")
        // The host activity is attached to ActivityHolder so that the payment service has an
        // activity to start the SDK screen from.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val processor = ExternalPaymentService(ActivityHolder().apply { attachActivity(host) },
            LanguageSettings(Prefs(host.getSharedPreferences("settings", 0))))
        // validatePayee suspends, so it runs under runBlocking, and getOrThrow turns a failed
        // Result into a test failure.
        val payee = runBlocking { VelvetecGateway(Json).validatePayee(1001, "2100123456") }.getOrThrow()

        // UNDISPATCHED runs process on this thread until its first suspension, so the SDK activity
        // is requested before the looper is idled; the Deferred stays pending until the SDK's
        // result comes back.
        val payment = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            processor.process(VelvetecParams(payee.payeeId, payee.attribute1, payee.attribute2, payee.attribute3,
                payee.attribute4, 80.0, "2100123456", BankCard(token, "411111******1111")))
        }
        // Idling the main looper runs any work process posted, so the started activity is on
        // record before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(host).nextStartedActivityForResult
        // The PAYMENT_DATA extra must carry the same token the gateway issued, which shows the
        // saved card is paid by its token.
        assertEquals(token, (started.intent.getSerializableExtra("PAYMENT_DATA") as TokenPaymentParams).token)

        val sdk = Robolectric.buildActivity(TokenPaymentActivity::class.java, started.intent).setup().get()
        val screen = ComposeDriver(sdk)
        // Types into the screen's first input, at index 0.
        screen.type(0, "123")
        screen.click("Continue")
        screen.waitFor { screen.shows("Send receipt") }
        // This hands the SDK activity's result code and intent to the host as the answer to the
        // intent it started, and that is what resumes process.
        shadowOf(host).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        // Waits until the coroutine started above has finished with its result.
        screen.waitFor { payment.isCompleted }

        assertTrue(payment.getCompleted().isSuccess)
        // The 80.0 passed in VelvetecParams must come back from the balance service as the string
        // "80.00".
        assertEquals("80.00", runBlocking { BalanceService(Json, HttpClient()).fetchBalance(1001, "2100123456") }.getOrThrow())
    }
}
