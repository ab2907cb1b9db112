/*
 * Runs a started service that shows city download progress in a notification and stops itself when
 * processing ends. Launcher.start stores the foreground flag in the companion and starts the
 * service with ContextCompat.startForegroundService. onCreate then reads that flag, creates the
 * channel and notification builder, enters the foreground and subscribes to CityProcessStatus
 * updates. Each update rewrites the same notification through updateProgressNotification; an IDLE
 * state or stream completion calls stopSelf, and onDestroy disposes the subscription before
 * removing the notification.
 */
package com.fenlazo.android.processing.service

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.fenlazo.R
import com.fenlazo.core.model.process.CityProcessStatus
import com.fenlazo.core.repository.CitiesDownloadRepository
import com.fenlazo.core.usecase.city.CityProcessStatusSubscriberUseCase
import com.fenlazo.core.usecase.observer.BaseObserver
import com.fenlazo.ui.common.util.StringUtils

import dagger.android.AndroidInjection

import i2.a.s

import javax.inject.Inject

open class CitiesDownloadService : Service() {

    @Inject
    lateinit var downloadCitiesUseCase: CitiesDownloadRepository
    @Inject
    lateinit var cityProcessStatusSubscriberUseCase: CityProcessStatusSubscriberUseCase
    @Inject
    lateinit var notificationManager: NotificationManager
    @Inject
    lateinit var textUtils: StringUtils
    /**
     * Assigned only inside onCreate's foreground branch and before the subscription starts, so
     * updateProgressNotification never runs while it is uninitialized.
     */
    lateinit var progressNotificationBuilder: NotificationCompat.Builder

    companion object Launcher {
        private const val NOTIFICATION_CHANNEL_ID = "TransitHubDownloadCityNotificationChannel"
        /**
         * The same id is used for startForeground, notify and cancel, so each progress update
         * replaces the foreground notification instead of adding another.
         */
        private const val NOTIFICATION_ID = -1

        private var serviceIntent: Intent? = null
        /**
         * Shared by every start call. The value from the latest start before onCreate runs decides
         * the branch there; a start while the service is already running changes the field with no
         * effect, because onCreate is not called again.
         */
        private var foregroundRequested: Boolean = true

        fun start(context: Context, foregroundRequested: Boolean) {
            this.foregroundRequested = foregroundRequested
            if (serviceIntent == null) {
                serviceIntent = Intent(context, CitiesDownloadService::class.java)
            }
            // On Android 8.0 and later, a service started this way must call startForeground soon
            // afterwards, which is why onCreate takes its branch on those versions even when the
            // flag is false.
            serviceIntent?.let { ContextCompat.startForegroundService(context, it) }
        }
    }

    /**
     * The annotation only silences lint. The runtime check stays because onCreate can call this
     * below API 26 when foregroundRequested is true.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Silent channel for the download progress notification.
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "Download city notification channel", NotificationManager.IMPORTANCE_DEFAULT).apply {
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Example: current 3 and total 10 show a determinate bar at 3 of 10. Both counts go through
     * toInt before reaching setProgress.
     */
    private fun updateProgressNotification(status: CityProcessStatus) {
        progressNotificationBuilder.k(getString(R.string.content_city_processing, status.city.name))
            .setProgress(status.progress.current.toInt(), status.progress.total.toInt(), false)
            .j(textUtils.getTransportCardMessageString(status.progress.state))
        notificationManager.notify(NOTIFICATION_ID, progressNotificationBuilder.b())
    }

    override fun onBind(intent: Intent?): Nothing? = null

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)

        if (foregroundRequested || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()

            progressNotificationBuilder = NotificationCompat.Builder(baseContext, NOTIFICATION_CHANNEL_ID).apply {
                x(R.drawable.ic_downloading)
            }
            val notification = progressNotificationBuilder.b()
            startForeground(NOTIFICATION_ID, notification)

            cityProcessStatusSubscriberUseCase.execute(object : BaseObserver<CityProcessStatus>() {
                override fun onNext(status: CityProcessStatus) {
                    updateProgressNotification(status)
                    // The state is compared with the literal "IDLE". stopSelf leads to onDestroy,
                    // which ends the subscription.
                    if (status.progress.state == "IDLE") stopSelf()
                }

                override fun onComplete() {
                    stopSelf()
                }
            }, s<CityProcessStatus, CityProcessStatus> { upstream -> upstream.L0(i2.a.k0.a.d()) }, CityProcessStatusSubscriberUseCase.Params())
        }
    }

    override fun onDestroy() {
        // Disposing first keeps later status updates from posting the notification again after it
        // has been cancelled.
        cityProcessStatusSubscriberUseCase.dispose()
        notificationManager.cancel(NOTIFICATION_ID)
        stopForeground(true)
        super.onDestroy()
    }
}
