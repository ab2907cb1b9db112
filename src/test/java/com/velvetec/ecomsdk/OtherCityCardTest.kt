/*
 * Starts Koin with the app's modules and points the SDK at a local gateway, then drives the
 * other-city card feature through its Decompose components as a user would. A card is added, its
 * balance read, then topped up. The feature asks the host to start CardPaymentActivity, and the
 * test runs that activity with ComposeDriver and hands its result back to the host. The Koin
 * global context and the base-URL system property are shared state, set in start and undone in
 * stop, so each test begins without them.
 */
package com.velvetec.ecomsdk

import activityholder.ActivityHolder
import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.base.BaseModule
import app.billing.BillingModule
import app.content.ContentModules
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.features.FeaturesModule
import app.http.NetworkModule
import app.notify2.NotificationModule
import app.push.PushModule
import app.transit.core.api.TransitDetailsComponent
import app.usecase.UseCaseModule
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.card.CardPaymentActivity
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import othercardimpl.InsertScreen
import othercardimpl.ListScreen
import othercardimpl.TransitOtherFeature
import navigation2.Destination
import com.arkivanov.decompose.router.stack.ChildStack
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigModule
import standin.velvetec.GatewayStandIn
import transit.other.contract.OptionsDialog
import transit.replenish.other.api.TransitReplenishOtherComponent

/** Another city's transport card (Lviv): add a card, see its balance, top it up through the SDK; the next top-up offers the new bank card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherCityCardTest {
    private lateinit var gateway: GatewayStandIn

    @Before
    fun start() {
        gateway = GatewayStandIn()
        // Set before startKoin so the address is in place before any module is built; stop clears
        // it again.
        System.setProperty("velvetec.base_url", gateway.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(
                module {
                    // The Application is also bound as Context, so both lookups resolve to the
                    // same instance.
                    single<Application> { app } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module, module { single { Json { ignoreUnknownKeys = true } } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(), *ContentModules.getModules(),
            )
        }
    }

    @After
    fun stop() {
        // Koin keeps one global context, and without stopKoin the next test's startKoin would fail
        // because one is already started.
        stopKoin()
        gateway.close()
        System.clearProperty("velvetec.base_url")
    }

    private fun waitFor(done: () -> Boolean) {
        // About 10 seconds at 20 ms per try. On timeout it returns without failing, and the
        // assertion that follows reports the state instead.
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Casts the destination's screen value to a child stack, so it throws if the destination holds
     * anything else.
     */
    private fun Destination.active() = (screen.value as ChildStack<*, *>).active.instance

    @Test
    fun aCardAddedInLvivIsToppedUpThroughTheSdkAndTheNewBankCardIsOffered() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        // Registering the host lets the feature start the SDK from it, which is where
        // shadowOf(host) later finds the start request.
        org.koin.core.context.GlobalContext.get().get<ActivityHolder>().attachActivity(host)
        val lifecycle = LifecycleRegistry().apply { resume() }
        // Lviv (city 458): the card of the city's operator, whose payee id is the city id.
        val card: Destination = TransitOtherFeature(DefaultComponentContext(lifecycle), 458) {}

        // No card yet: the screen adds one.
        waitFor { card.active() is Destination.Outcome.RouteOutcome }
        // With no card yet the feature routes to the insert screen, whose component holds the
        // form.
        val insert = ((card.active() as Destination.Outcome.RouteOutcome).component as InsertScreen).insert
        // The number is typed with spaces, and the check below expects it back as nine digits
        // without them.
        insert.onNumberInput("123 456 789")
        waitFor { insert.state.value.submitEnabled }
        insert.onNameInput("Work")
        insert.onSubmit()
        waitFor { card.active() is Destination.Outcome.MapOutcome }
        val list = ((card.active() as Destination.Outcome.MapOutcome).component as ListScreen).list
        // A newly added card shows a balance of 0.00.
        waitFor { list.details.state.value.state == TransitDetailsComponent.CardState.Ready("0.00") }
        assertEquals("123456789", list.details.state.value.number)
        assertEquals(TransitDetailsComponent.CardState.Ready("0.00"), list.details.state.value.state)

        // Top-up with a new bank card, paid in the SDK.
        list.details.onReplenish()
        // onReplenish opens the top-up as a child of the list screen at once, so child is non-null
        // here.
        val topUp = list.screenState.value.child!!.instance as TransitReplenishOtherComponent
        waitFor { topUp.state.value.status is TransitReplenishOtherComponent.Status.Purchase }
        // No bank card has been paid with yet, so nothing is offered.
        assertEquals(emptyList<TransitReplenishOtherComponent.Card>(), topUp.state.value.items)
        // The "80" passed here is the amount that later shows as the balance 80.00.
        topUp.enterCardNumber("80")
        waitFor { topUp.state.value.status == TransitReplenishOtherComponent.Status.Purchase(enabled = true) }
        topUp.submit()
        // peek leaves the request queued, so the next line can take it.
        waitFor { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        val sdk = Robolectric.buildActivity(CardPaymentActivity::class.java, started.intent).setup().get()
        val payment = ComposeDriver(sdk)
        payment.type(0, "4111111111111111")
        payment.type(1, "1230")
        payment.type(2, "123")
        payment.click("Pay")
        payment.waitFor { payment.shows("Send receipt") }
        // Delivers the SDK activity's result code and intent to the host, as Android would when
        // that activity finishes.
        shadowOf(host).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        // Runs the host's result callback and what it posts before waiting for the top-up to
        // close.
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { list.screenState.value.child == null }

        // The card's balance, updated from its options, shows the payment.
        list.callbacks.onOptionsRequested()
        (list.screenState.value.child!!.instance as OptionsDialog).onUpdate()
        // onOptionsRequested opens the options dialog, and its onUpdate reloads the card, which is
        // how the new balance arrives.
        waitFor { list.details.state.value.state == TransitDetailsComponent.CardState.Ready("80.00") }
        assertEquals(TransitDetailsComponent.CardState.Ready("80.00"), list.details.state.value.state)

        // The next top-up offers the bank card just paid with.
        list.details.onReplenish()
        val next = list.screenState.value.child!!.instance as TransitReplenishOtherComponent
        waitFor { next.state.value.items.isNotEmpty() }
        // The mask from the payment above, 411111******1111, comes back as the only card offered.
        assertEquals(listOf(TransitReplenishOtherComponent.Card("411111******1111", false)), next.state.value.items)
    }
}
