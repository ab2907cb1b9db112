/*
 * Runs the app's own Koin startup against a TransitServer that serves a private copy of the test
 * data. Construction copies the data, starts the server, sets the system properties the app reads,
 * then calls start. start runs AppStarter and loads optional overrides after it, and freshInstall
 * wipes storage between stopping and restarting that graph. The top-level settle, await and idle
 * helpers run the main looper while tests wait for asynchronous work.
 */
package testsupport

import activityholder.ActivityHolder
import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.http.NetworkModule
import app.mapstore.AppStarter
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/**
 * The app's own Koin graph (app/mapstore/AppStarter, as MainApplication starts it; for tests run with
 * `@Config(application = Application::class)`) on the stand-in back end: a copy of stubs/data/cdn ([data]) served
 * by standin.TransitServer on the loopback. With [signIn] the stand-in Facebook sign-in signs in "Olena" (id 1001),
 * the API calls go through a plain client (the app's sends two headers whose names are blank in the code, which the
 * HTTP engine refuses) and an activity is attached, as the login screens need; with [plainApi] only the plain client.
 * Make one in @Before and [stop] it in @After.
 */
class StandInApp(private val signIn: Boolean = false, private val plainApi: Boolean = signIn) {
    val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Each instance copies the data into a fresh temp directory, so a test may rewrite files
     * without touching the shared stubs.
     */
    val data: File = createTempDir("cdn").also { File("../stubs/data/cdn").copyRecursively(it, overwrite = true) }

    /** The running server; a test may stop it and start another on its port. */
    var server: TransitServer = TransitServer.start(data, 0)

    init {
        // All properties are set before start, so the graph built there reads them.
        System.setProperty("transit.cdn", server.cdnUrl())
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        if (signIn) {
            System.setProperty("facebook.standin.token", "fb-token-1")
            System.setProperty("facebook.standin.id", "1001")
            System.setProperty("facebook.standin.name", "Olena")
        }
        start()
    }

    val koin: Koin get() = GlobalContext.get()

    /** Starts the app's Koin graph (again, after [freshInstall]'s stop). */
    fun start() {
        AppStarter.start(context)
        // Loaded after AppStarter, so this client replaces the one registered under the server
        // key.
        if (plainApi) loadKoinModules(module { single(NetworkModule.getServerKey()) { HttpClient() } })
        if (signIn) {
            // Needs the graph started above, since ActivityHolder comes from it.
            GlobalContext.get().get<ActivityHolder>().attachActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        }
    }

    /** A fresh install: the graph stopped, no preferences, no common database, a new [start]. */
    fun freshInstall() {
        // The graph stops first, so the restarted one builds everything anew over the cleared
        // storage.
        stopKoin()
        // list returns null when no preferences directory exists, hence orEmpty. Each file is
        // cleared by its name without .xml and committed synchronously before the restart.
        File(context.applicationInfo.dataDir, "shared_prefs").list().orEmpty().forEach {
            context.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit()
        }
        context.deleteDatabase("common.db")
        start()
    }

    fun stop() {
        stopKoin()
        server.stop()
        listOf("transit.cdn", "transit.api", "facebook.standin.token", "facebook.standin.id", "facebook.standin.name")
            .forEach(System::clearProperty)
    }
}

/** Runs the main looper until [done] (at most about 5 s). */
fun settle(done: () -> Boolean) {
    // 250 rounds of 20 ms, about 5 s; on timeout it returns without failing and leaves the
    // caller's assertion to report it.
    repeat(250) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(20)
    }
}

/** [block] off the main thread, which the settings writes may need, while the main looper keeps running. */
fun <T> await(block: suspend () -> T): T {
    val job = CoroutineScope(Dispatchers.Default).async { block() }
    // The main looper keeps running while the block works, so a block that posts to the main
    // thread can finish.
    settle { job.isCompleted }
    // Returns the block's result or rethrows its failure; if settle gave up first, this blocks
    // until the job ends.
    return runBlocking { job.await() }
}

/** Runs the main looper [rounds] times, 25 ms apart. */
fun idle(rounds: Int = 40) = repeat(rounds) {
    // 40 rounds by default, about 1 s.
    ShadowLooper.idleMainLooper()
    Thread.sleep(25)
}
