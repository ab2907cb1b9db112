/*
 * On each broadcast, injects its dependencies and runs UpdateAlertsUseCase once with default
 * Params; the nested observer does nothing in m and prints the stack trace of any error passed to
 * a.
 */
package com.fenlazo.android.alert

import android.content.Context
import android.content.Intent
import com.fenlazo.domain.usecase.alerts.UpdateAlertsUseCase
import dagger.android.AndroidInjection
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class AlertBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var updateAlertsUseCase: UpdateAlertsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Injection has to come before execute, since updateAlertsUseCase is lateinit.
        AndroidInjection.inject(this, context)
        updateAlertsUseCase.execute(UpdateAlertsObserver(), UpdateAlertsUseCase.Params())
    }

    class UpdateAlertsObserver : i2.a.g0.a() {
        override fun m() { }

        override fun a(e: Throwable) {
            e.printStackTrace()
        }
    }
}
