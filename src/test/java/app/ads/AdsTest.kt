/*
 * Starts Koin with the app's ad, billing, Remote Config and common modules over a Robolectric
 * context and initialises ads before each test. Only InterstitialDelegate is replaced, with one
 * that records the source of each request. The tests check that the banner shows until
 * PurchaseStore.refresh() turns it off, and that InterstitialPolicy keeps its offset and cooldown
 * and stops after the purchase. They also check that Remote Config defaults choose the ad units
 * and offset, and that a failed buy from the settings row leaves the row visible.
 */
package app.ads

import activityholder.ActivityHolderModule
import ads.AdInitializer
import ads.InterstitialDelegate
import android.app.Application
import android.content.Context
import app.banner2.BannerComponent
import app.billing.BillingModule
import app.ads.banner.BannerAdFactory
import com.google.android.gms.ads.BaseAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.view.View
import android.widget.FrameLayout
import app.databinding.ActionRowBinding
import app.host.ParentViewContext
import app.ui.rows.ActionRowView
import purchaseimpl.PurchaseSettingsComponent
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.sync4.InterstitialStore
import app.sync4.PurchaseStore
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigModule
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import testsupport.settle

/** Ads on the Mobile Ads, consent, Remote Config and Play Billing stand-ins, as the app's modules join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private lateinit var koin: Koin

    /** Interstitials the policy let through (the stand-in has no fill, so this one counts and closes them). */
    private val shown = mutableListOf<String?>()

    @Before
    fun setUp() {
        koin = startKoin {
            modules(
                module {
                    // Supplies what the app modules take from the platform: the application
                    // context, shared-preferences storage and MVIKotlin's default store factory.
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                app.di6.AppModules.getModule(), ActivityHolderModule.getModule(), RemoteConfigModule.getModule(),
                CommonModule.module, AppModule.getModule(), BillingModule.getModule(),
                module {
                    // The recording delegate returns the result of MutableList.add, always true,
                    // so every show reports success.
                    single<InterstitialDelegate> {
                        object : InterstitialDelegate {
                            override suspend fun loadAndShowInterstitial(source: String?): Boolean = shown.add(source)
                        }
                    }
                },
            )
        }.koin
        runBlocking { koin.get<AdInitializer>().showAd() }
    }

    @After
    fun tearDown() {
        // Clears any defaults a test set, because the Remote Config instance outlives Koin.
        // stopKoin lets the next setUp start a fresh Koin.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
    }

    @Test
    fun theBannerShowsUntilTheAdFreePurchase() {
        val banner = BannerComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }))
        settle { banner.state.value }
        assertTrue(banner.state.value)
        // No Remote Config value: the banner takes its default ad unit.
        assertNull(banner.title)

        // refresh reloads the purchases; after it the banner state must turn false.
        runBlocking { koin.get<PurchaseStore>().refresh() }
        settle { !banner.state.value }
        assertFalse(banner.state.value)
    }

    @Test
    fun anInterstitialWaitsForItsOffsetAndCooldownAndNeverFollowsThePurchase() = runBlocking {
        val policy = koin.get<InterstitialPolicy>()
        val store = koin.get<InterstitialStore>()
        // recordShowTime starts the offset count, so a tryShow straight after it is held back.
        policy.recordShowTime()
        policy.tryShow()
        assertEquals(0, shown.size)

        // 36 s after the start of the offset (35 s by default): the first one shows, on the default unit.
        InterstitialPolicy::class.java.getDeclaredField("lastShownTime").apply { isAccessible = true }
            .set(policy, Clock.System.now() - 36.seconds)
        policy.tryShow()
        assertEquals(listOf<String?>(null), shown)
        // An immediate second tryShow is held by the cooldown, so the count stays at one.
        policy.tryShow()
        assertEquals(1, shown.size)

        // Moving the last show 11 minutes back clears the cooldown, so the next tryShow goes
        // through.
        store.setInterstitialTime(Clock.System.now() - 11.minutes)
        policy.tryShow()
        assertEquals(2, shown.size)

        // Once the purchase is on record, tryShow shows nothing even with the cooldown cleared
        // again.
        koin.get<PurchaseStore>().refresh()
        store.setInterstitialTime(Clock.System.now() - 11.minutes)
        policy.tryShow()
        assertEquals(2, shown.size)
    }

    @Test
    fun remoteConfigValuesPickTheAdUnitsAndTheOffset() = runBlocking {
        // With no fetched values, Remote Config returns these defaults: both unit ids and an
        // offset of 5 s.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "banner_source" to "banner-unit", "interstitial_source" to "interstitial-unit", "interstitial_offset" to 5L))
        val lifecycle = LifecycleRegistry().apply { resume() }
        val banner = BannerComponent(DefaultComponentContext(lifecycle))
        val view = BannerAdFactory.createBannerAdView(ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle), banner) {}
        // The banner view built by the factory carries the configured unit id.
        assertEquals("banner-unit", (view as BaseAdView).adUnitId)

        val policy = koin.get<InterstitialPolicy>()
        // Six seconds back is past the 5 s offset, so the interstitial shows with the configured
        // unit as its source.
        InterstitialPolicy::class.java.getDeclaredField("lastShownTime").apply { isAccessible = true }
            .set(policy, Clock.System.now() - 6.seconds)
        policy.tryShow()
        assertEquals(listOf<String?>("interstitial-unit"), shown)
    }

    @Test
    fun buyingInTheSettingsRowWithoutPlayBillingLeavesTheUserUnpaid() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val component = PurchaseSettingsComponent(DefaultComponentContext(lifecycle))
        val row = ActionRowView.buildView(ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle), component)
        val binding = ActionRowBinding.bind(row)
        assertEquals(View.VISIBLE, row.visibility)

        // Without Play Billing on the test runtime, the buy ends with purchaseProgress false and
        // nothing bought.
        binding.secondButton.root.performClick()
        settle { !component.state.value.purchaseProgress }
        assertFalse(component.state.value.purchaseProgress)
        assertEquals(View.VISIBLE, row.visibility)
        assertFalse(koin.get<PurchaseStore>().purchaseFlow.value)

        // The failed click leaves the row in place; only PurchaseStore.refresh() hides it.
        runBlocking { koin.get<PurchaseStore>().refresh() }
        settle { row.visibility == View.GONE }
        assertEquals(View.GONE, row.visibility)
    }
}
