/*
 * Application startup: initializes Realm and the ad provider, then applies the saved theme as the
 * AppCompat night mode and passes the saved language to the Velvetec SDK. It then starts Koin with
 * the application Context and the settings objects built here, so later injections get these same
 * instances. The companion instance is set only after everything else has run.
 */
package com.fenlazo.androidApp

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.fenlazo.androidApp.ads.AdProviderChooser
import com.velvetec.ecomsdk.VelvetecSDK
import io.realm.Realm
import org.koin.dsl.module
import shared.app.core.initKoin
import shared.app.core.settings.AndroidSettings
import shared.app.core.settings.ApplicationSettings
import shared.app.core.ui.theme.ApplicationTheme

class MainApplication : MultiDexApplication() {


    fun setNightMode(mode: Int){
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
        AdProviderChooser.initialize(this)
        val settings = AndroidSettings(this)
        val appSettings = ApplicationSettings(settings)
        val appTheme = settings.getString("APPLICATION_THEME")
        setNightMode(
            if (appTheme != null) {
                try {
                    // valueOf throws for a stored name that matches no ApplicationTheme entry. Any
                    // throw falls back to the System theme, the same result as a missing value.
                    ApplicationTheme.valueOf(appTheme).toDelegateNightMode()
                } catch (e: Throwable) {
                    ApplicationTheme.System.toDelegateNightMode()
                }
            } else ApplicationTheme.System.toDelegateNightMode()
        )
        // Velvetec is given the saved app language at startup, before any payment screen can open.
        VelvetecSDK.setLanguage(appSettings.language)

        initKoin(
            module {
                single<Context> { this@MainApplication }
                single { settings }
                single { appSettings }
            }
        )
        instance = this
    }

    companion object {
        private var instance: MainApplication? = null
    }
}
