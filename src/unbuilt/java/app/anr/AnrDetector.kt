/*
 * Polls for this app's ANR on one background thread: start schedules a task every 500 ms, which
 * fetches the ActivityManager and passes it to reportAnrStates. That method sends the main
 * thread's stack when the system lists this process as not responding, skipping a stack identical
 * to the last one sent. Each entry point returns early while CrashGuard reports crashing and hands
 * throwables to CrashGuard.handleThrowable.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import crashguard.CrashGuard
import instrument.AnrReporter
import instrument.ThreadUtils
import sdk.ApplicationContextHolder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
    // 应用当前 UID
    private val uid = Process.myUid()

    // 定时检测主线程状态
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the stack text of the last report, compared against each new main-thread stack so an
     * unchanged stack seen across polls is sent once.
     */
    private var lastReportedMessage = ""

    private val periodicTask = Runnable {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return@Runnable
        }
        try {
            val applicationContext = ApplicationContextHolder.getApplicationContext()
            reportAnrStates(
                applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            )
        } catch (e: Exception) {
            // failures while polling are ignored
        } catch (t: Throwable) {
            // Throwables that are not Exceptions, such as Errors, go to CrashGuard rather than
            // being ignored.
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }

    // 当ANR发生，获得ANR进程状态，并上报
    @JvmStatic
    fun reportAnrStates(activityManager: ActivityManager?) {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }

        try {
            // A null manager or a null error list ends the check; Android returns null here when
            // no process is in an error state.
            val processesInErrorState = activityManager?.processesInErrorState ?: return
            for (errorState in processesInErrorState) {
                if (errorState.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    // Only entries with this app's UID count; other apps' processes in the list
                    // are skipped.
                    if (errorState.uid == uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val stackTraceString = ThreadUtils.getStackTrace(mainThread)
                        // Example: if two polls 500 ms apart capture the same blocked stack, only
                        // the first is sent; a different stack is sent again.
                        if (stackTraceString != lastReportedMessage && ThreadUtils.isAnrThread(
                                mainThread
                            )
                        ) {
                            lastReportedMessage = stackTraceString
                            AnrReporter.Reporter.report(errorState.shortMsg, stackTraceString)
                                .send()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }

    // 启动计划定时任务
    @JvmStatic
    fun start() {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }

        try {
            // Zero initial delay runs the first poll at once; with a fixed delay the 500 ms gap
            // counts from the end of each poll, so a slow poll never overlaps the next one on the
            // single thread.
            executor.scheduleWithFixedDelay(periodicTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
