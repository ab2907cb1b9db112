/*
 * A WorkManager coroutine job reads a city id from its input data, launches the messages updater
 * for that city when one is given, then reports success.
 */
package com.fenlazo.android.workManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenlazo.android.MainApplication

class WorkUpdateMessage(
    private val context: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // A value of -1 means the "city_id" key was absent, so no update is started.
        val cityId = workerParams.inputData.getInt("city_id", -1)
        cityId.takeIf { it != -1 }?.also {
            MainApplication.getInstance().buildEwayComponent().messagesUpdater().launch(cityId, true)
        }

        // Success is returned even when no city id was supplied.
        return Result.success()
    }
}
