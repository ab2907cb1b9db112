/*
 * Initializes the app process (time-zone data, the Dagger graph, vector drawables, Realm, remote
 * config, an interstitial manager and the saved night mode) and serves Dagger's dispatching
 * injectors to activities, support fragments, services and broadcast receivers. The injected
 * fields are empty until onCreate builds the component and injects this instance, so every step
 * that reads them comes after that. The interstitial manager is built from a private preferences
 * file named after the package and released in onTerminate.
 */
package com.fenlazo

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.multidex.MultiDexApplication
import com.fenlazo.android.di.module.AppModule
import com.fenlazo.android.ui.ad.InterstitialManager
import com.fenlazo.core.billing.BillingProvider
import com.fenlazo.data.config.RemoteConfigManager
import com.fenlazo.data.di.component.app.DaggerApplicationComponent
import com.fenlazo.data.settings.SettingsKeys
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import io.realm.Realm
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid

class EasyWayApplication : MultiDexApplication(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector,
    HasBroadcastReceiverInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>
    @Inject
    lateinit var broadcastInjector: DispatchingAndroidInjector<BroadcastReceiver>
    @Inject
    lateinit var billingProvider: BillingProvider
    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * Created by hand in onCreate rather than injected; loadInterstitial and onTerminate rely on
     * onCreate having run, or the lateinit access throws.
     */
    private lateinit var intersterialManager: InterstitialManager

    override fun onCreate() {
        super.onCreate()
        JodaTimeAndroid.init(this)

        val componentBuilder = DaggerApplicationComponent.builder()
        componentBuilder.applicationModule(AppModule(this))
        // Fills every @Inject field above, so it has to come before the remoteConfigManager and
        // billingProvider uses below.
        componentBuilder.create(this).inject(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        Realm.init(this)
        i2.a.h0.a.B(IgnoringErrorConsumer)

        remoteConfigManager.initialize(this)

        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        intersterialManager = InterstitialManager(billingProvider, prefs, this, remoteConfigManager)

        restoreNightMode(prefs)
    }

    override fun onTerminate() {
        super.onTerminate()
        intersterialManager.release()
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> = androidInjector

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = fragmentInjector

    override fun serviceInjector(): DispatchingAndroidInjector<Service> = serviceInjector

    override fun broadcastReceiverInjector(): DispatchingAndroidInjector<BroadcastReceiver> = broadcastInjector

    /**
     * Sets the process-wide default for AppCompat activities; restoreNightMode also calls it at
     * start-up.
     */
    fun applyNightMode(nightMode: Int) = AppCompatDelegate.setDefaultNightMode(nightMode)

    fun loadInterstitial() = intersterialManager.load()

    private fun restoreNightMode(prefs: SharedPreferences) {
        with(SettingsKeys.PreferenceKeys) {
            // If the key is stored, its int value (for example 2) goes straight to applyNightMode;
            // if the key is absent, -1 is applied instead.
            when (val isBaterySaveEnabled = prefs.contains(this.nightModeKey())) {
                true -> applyNightMode(prefs.getInt(this.nightModeKey(), CityUtils.defaultNightMode()))
                false -> if (!isBaterySaveEnabled) applyNightMode(-1)
            }
        }
    }

    /**
     * Its e method has an empty body, so every Throwable handed to it is dropped.
     */
    private object IgnoringErrorConsumer : i2.a.d0.f<Throwable> {
        override fun e(e: Throwable) { }
    }
}
