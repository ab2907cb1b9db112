/*
 * Sets up process-wide services when the app starts and holds the objects that later Android
 * components reach through the Application. onCreate runs a fixed order: Joda time, the Dagger
 * component that fills every @Inject field, vector resources, Realm, the IgnoreErrorConsumer
 * registration through g2.a.f0.a.B, Firebase, and last the interstitial manager and night mode.
 * The four injector methods return only fields set by that Dagger step, so any component injected
 * through them relies on onCreate having run first.
 */
package com.fenlazo.android

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.fenlazo.R
import com.fenlazo.android.di.module.AppModule
import com.fenlazo.android.injection.app.component.DaggerAppComponent
import com.fenlazo.android.settings.SettingsKeys
import com.fenlazo.android.ui.ad.InterstitialManager
import com.fenlazo.config.AppConfig
import com.fenlazo.data.billing.BillingProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import h0.g.b
import io.realm.Realm
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid

class EasyWayApplication : b(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector,
    HasBroadcastReceiverInjector {

    /**
     * These four fields back the injector methods; they are lateinit, so reading one before
     * inject(this) in onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject
    internal lateinit var broadcastInjector: DispatchingAndroidInjector<BroadcastReceiver>

    @Inject
    internal lateinit var billingProvider: BillingProvider

    /**
     * Built by hand in onCreate from the injected billingProvider, so showInterstitial and
     * onTerminate need onCreate to have finished.
     */
    private lateinit var intersterialManager: InterstitialManager

    /**
     * Return the injector for activities.
     */
    override fun activityInjector(): DispatchingAndroidInjector<Activity> = androidInjector

    /**
     * Return the injector for fragments in the support library.
     */
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = fragmentInjector

    /**
     * Return the injector for services.
     */
    override fun serviceInjector(): DispatchingAndroidInjector<Service> = serviceInjector

    /**
     * Return the injector for broadcast receivers.
     */
    override fun broadcastReceiverInjector(): DispatchingAndroidInjector<BroadcastReceiver> = broadcastInjector

    override fun onCreate() {
        super.onCreate()
        JodaTimeAndroid.init(this)

        // The AppModule wraps this Application; inject(this) must come before InterstitialManager
        // is built, since that constructor takes billingProvider.
        DaggerAppComponent.builder()
            .apply { appModule(AppModule(this@EasyWayApplication)) }
            .create(this)
            .inject(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        Realm.init(this)
        g2.a.f0.a.B(IgnoreErrorConsumer)

        initFirebase()

        // The preferences file is named after the package and opened in private mode; the same
        // instance feeds the interstitial manager and the night-mode choice.
        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        intersterialManager = InterstitialManager(billingProvider, prefs, this)

        applyNightMode(prefs)
    }

    override fun onTerminate() {
        super.onTerminate()

        intersterialManager.dispose()
    }

    fun showInterstitial() {
        intersterialManager.show()
    }

    /**
     * Only forwards to AppCompatDelegate and writes nothing to preferences, so a choice lasts
     * across launches only if it is stored under SettingsKeys.NIGHT_MODE, which applyNightMode
     * reads.
     */
    fun setNightMode(nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)

        FirebaseRemoteConfig.getInstance().apply {
            p(R.xml.default_appsettings_config)
            d()
        }
    }

    /** Ignores every error that reaches the global handler. **/
    private object IgnoreErrorConsumer : g2.a.b0.f<Throwable> {
        override fun e(throwable: Throwable) {
        }
    }

    private fun applyNightMode(prefs: SharedPreferences) {
        val nightModeKey = SettingsKeys.NIGHT_MODE
        // With no saved key the app follows the system theme, not AppConfig.DEFAULT_NIGHT_MODE;
        // for example, a fresh install gets MODE_NIGHT_FOLLOW_SYSTEM.
        if (prefs.contains(nightModeKey)) {
            setNightMode(prefs.getInt(nightModeKey, AppConfig.DEFAULT_NIGHT_MODE))
        } else {
            setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
