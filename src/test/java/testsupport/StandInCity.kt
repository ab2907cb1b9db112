/*
 * Builds the city screens' Koin graph over a TransitServer that serves a private copy of the test
 * data. The CDN, API and vehicle-stream properties all point at the same port. Construction copies
 * the data, starts the server, sets the properties and starts Koin. Tests then fill the database
 * through syncCities, syncKyiv and syncAlerts, may rewrite served files, and may attach a map
 * through showMap. StandInCityRule wraps that build and stop around each test, and the top-level
 * helpers work on whichever graph is running.
 */
package testsupport

import alert.AlertService
import alert.RemoteSyncRepository
import alert.impl.AlertModule
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseModule
import app.bitmapfactory.ApiClient
import app.cache.BitmapCache
import app.city.CityDataSource
import app.data.city.CityModule
import app.http.NetworkModule
import app.map.MapSession
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.stop.StopModule
import app.strings.StringProvider
import app.text.StringResolver
import city.CityRemote
import city.WeatherRepository
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import storage.sync.SyncAlertStore
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/**
 * The app's Koin graph of the city screens on the stand-in back end: a copy of stubs/data/cdn served by
 * standin.TransitServer on the loopback (CDN, API and vehicle stream), in English. [extra] modules come last and
 * replace what they define again. Use it through [StandInCityRule], or make one in @Before (then sync what the test
 * needs) and [stop] it in @After.
 */
class StandInCity(vararg extra: Module) {
    /**
     * Ignores unknown keys, so fields the models lack do not fail decoding; syncAlerts uses it
     * too.
     */
    val json = Json { ignoreUnknownKeys = true }
    val language = english()

    /** The served files; the server reads them on each request, so a test may change them. */
    val data: File = createTempDir("cdn").also { File("../stubs/data/cdn").copyRecursively(it, overwrite = true) }
    val server: TransitServer = TransitServer.start(data, 0)
    /**
     * Every scope showMap creates, kept so stop can cancel them.
     */
    private val mapScopes = mutableListOf<CoroutineScope>()

    /** The activity of the last [showMap]; its view with id 1 holds the map. */
    lateinit var mapActivity: FragmentActivity
        private set

    init {
        // Set before startKoin, so everything resolved from the graph sees the server's addresses;
        // the vehicle stream shares the API's host and port.
        System.setProperty("transit.cdn", server.cdnUrl())
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        System.setProperty("transit.gps", "http://127.0.0.1:${server.port()}")
        // The test module follows BaseModule and precedes the app modules, and [extra] is appended
        // last so its definitions override earlier ones.
        startKoin {
            modules(
                listOf(
                    BaseModule.module,
                    module {
                        single<Context> { RuntimeEnvironment.getApplication() }
                        single { json }
                        single<PrefsProvider> { SharedPrefsProvider(get()) }
                        single<LanguageManager> { language }
                        single<StoreFactory> { DefaultStoreFactory() }
                        single<StringResolver> { StringProvider(get()) }
                        // Three plain clients, one under each of the three network keys.
                        single(NetworkModule.getStorageKey()) { HttpClient() }
                        single(NetworkModule.getDefaultKey()) { HttpClient() }
                        single(NetworkModule.getServerKey()) { HttpClient() }
                        single { activityholder.ActivityHolder() }
                        single { MapState() }
                        single<app.location.LocationManager> { app.location.DeviceLocationManager(get()) }
                        single { ApiClient(get()) }
                        single { BitmapCache(get(), get()) }
                    },
                    app.di.ModuleKt.getModule(),
                    app.di6.AppModules.getModule(),
                    app.di4.ModulesKt.getModule(),
                    app.di4.AppModules.getModule(),
                    app.di.modules2.SessionModule.getModule(),
                    app.di5.AppModule.getModule(),
                    StopModule.getModule(),
                    AlertModule.module,
                    offline.OfflineModule.module,
                    app.repository.RepositoryModule.module,
                ) + extra
            )
        }
    }

    /** Live arrivals on route 24 (id 1) direction 0: two buses coming to Maidan (stop 100), one standing at Vokzalna. */
    fun serveMaidanArrivals() = File(data, "live-kyiv.json").writeText(
        """{"vehicles": [{"route": 1, "d": 0, "bort": "AA1", "stops": {"100": 4}},
                         {"route": 1, "d": 0, "bort": "AA2", "stops": {"100": 9}}],
           "out": [{"route": 1, "d": 0, "bort": "AA3", "stop": 102, "since": -5, "time": 20}]}"""
    )

    /** The scope of Kyiv, the stand-in's city 10. */
    val kyiv: Scope get() = GlobalContext.get().getOrCreateScope("185", CityModule.getCityQualifier())

    /** The countries and cities from the CDN, Kyiv among them, as the first start brings them. */
    fun syncCities() = testsupport.syncCities(language)

    /** [syncCities], then Kyiv's data: its transports, routes, stops and places. */
    fun syncKyiv() = testsupport.syncKyiv(language)

    /** Kyiv's alerts (the city must be synced). */
    fun syncAlerts() = runBlocking {
        // Assembled by hand from Kyiv's scope, with its own AlertService over a new HttpClient and
        // the shared json; runBlocking waits until refresh finishes.
        RemoteSyncRepository(
            kyiv.get(), AlertService(json, HttpClient()), kyiv.get<AppDatabase>(),
            SyncAlertStore(kyiv.get<PrefsReader>(CityModule.getCityQualifier())),
        ).refresh()
    }

    /**
     * The map of an activity ([mapActivity]: the stand-in GoogleMap in a SupportMapFragment), handed to the app as
     * its map session.
     */
    fun showMap(): GoogleMap {
        // Each call builds a new activity and replaces mapActivity, so mapActivity always names
        // the last map shown.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { mapActivity = it }
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = 1 })
        val fragment = SupportMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        // Running the looper lets the getMapAsync callback set map; the map!! below throws if the
        // callback has not run.
        ShadowLooper.idleMainLooper()
        // Main.immediate runs on the main thread without redispatching when already there; the
        // scope is recorded for cancellation in stop.
        val scope = CoroutineScope(Dispatchers.Main.immediate).also { mapScopes += it }
        // emitController suspends, so runBlocking waits until the session has been handed to
        // MapState.
        runBlocking { GlobalContext.get().get<MapState>().emitController(MapSession(map!!, scope)) }
        return map!!
    }

    fun stop() {
        // Scopes are cancelled before Koin stops, so their coroutines end before the graph they
        // were fed from goes away.
        mapScopes.forEach { it.cancel() }
        stopKoin()
        server.stop()
    }
}

/** A [StandInCity] for each test as a JUnit rule: made before the test, then [prepare] run on it; stopped after. */
class StandInCityRule(private vararg val extra: Module, private val prepare: StandInCity.() -> Unit = {}) : ExternalResource() {
    lateinit var city: StandInCity
        private set

    override fun before() {
        // prepare runs after the graph is up, so it can sync whatever the test needs.
        city = StandInCity(*extra).apply(prepare)
    }

    override fun after() = city.stop()
}

/** The app's language manager, fixed on English. */
fun english() = object : LanguageManager {
    // Both language fields are "en", and setLanguage ignores its argument, so this state stays
    // English.
    override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
    override val languageChanges = MutableSharedFlow<Unit>()
    override suspend fun setLanguage(language: Language) = Unit
}

/** The countries and cities from the CDN, Kyiv among them, as the first start brings them, into the running graph. */
fun syncCities(language: LanguageManager = english()) {
    // Needs a started graph, because GlobalContext.get throws otherwise; three dependencies come
    // from it, and the remote gets its own client and feedJson.
    val koin = GlobalContext.get()
    runBlocking { TransitSyncRepositoryImpl(CountryRemote(feedJson, HttpClient()), koin.get(), language, koin.get(), koin.get()).update() }
}

/** [syncCities], then Kyiv's data: its transports, routes, stops and places. */
fun syncKyiv(language: LanguageManager = english()) {
    // Cities come first, so Kyiv's entry exists before its scope is opened and its data pulled.
    syncCities(language)
    val kyiv = GlobalContext.get().getOrCreateScope("185", CityModule.getCityQualifier())
    // Both sync stores read the city's own preferences, taken under the city qualifier.
    val prefs = kyiv.get<PrefsReader>(CityModule.getCityQualifier())
    runBlocking {
        WeatherRepository(
            CityRemote(feedJson, HttpClient()), kyiv.get<AppDatabase>(), kyiv.get<CityDataSource>(), language,
            SyncCityTimeStore(prefs), SyncCityLanguageStore(prefs),
        ).getForecast()
    }
}

/**
 * Top-level, so the functions above work without a StandInCity instance; it has the same setting
 * as StandInCity.json but is a separate object.
 */
private val feedJson = Json { ignoreUnknownKeys = true }

/** The texts of the shown text views under [view], in order. */
fun shownTexts(view: View): List<String> = when {
    // Checked first, so an invisible or gone view hides its own text and its whole subtree; the
    // walk keeps child order, depth first.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays [parent] out on a 1080x1920 screen and runs the main looper until [done] (at most about 5 s). */
fun settle(parent: ViewGroup, done: () -> Boolean) {
    // 100 rounds of 50 ms, about 5 s, with a layout after each looper run; on timeout it simply
    // returns.
    for (i in 0 until 100) {
        ShadowLooper.idleMainLooper()
        layOut(parent)
        if (done()) break
        Thread.sleep(50)
    }
}
