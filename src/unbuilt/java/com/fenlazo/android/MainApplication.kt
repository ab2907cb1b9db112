/*
 * Application subclass that holds the app-wide dependency component and navigation scopes. It
 * initialises Realm and app startup, then publishes itself for static access.
 */
package com.fenlazo.android

import android.app.Application
import di.DaggerExternalComponent
import di.ExternalComponent
import io.realm.Realm
import navigation.PrimaryScope
import navigation.ScopeHolder
import navigation.SecondaryScope
import startup.AppStartup

class MainApplication : Application() {

    private val appComponent: ExternalComponent = DaggerExternalComponent.builder()
        .application(this)
        .build()

    private val graphHolder: ScopeHolder<PrimaryScope> = ScopeHolder.create()

    override fun onCreate() {
        super.onCreate()
        // A failure in Realm.init is swallowed, so app startup still runs.
        runCatching {
            Realm.init(this)
        }
        AppStartup.initialize()
        INSTANCE = this
    }

    fun getAppComponent(): ExternalComponent = appComponent

    fun getPrimaryScope(): PrimaryScope = graphHolder.primaryScope

    fun getSecondaryScope(): SecondaryScope = graphHolder.secondaryScope

    companion object {
        private lateinit var INSTANCE: MainApplication

        /**
         * Throws if called before onCreate has assigned INSTANCE.
         */
        fun requireInstance(): MainApplication = INSTANCE
    }
}
