/*
 * Starts a TransitServer on the given data and points the API property at its loopback port. It
 * then starts a Koin graph whose test module comes before [modules], so later modules can redefine
 * its bindings. stop undoes all three.
 */
package testsupport

import app.http.NetworkModule
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import standin.TransitServer
import java.io.File

/**
 * The stand-in back end's API calls (stubs/data/cdn) and a Koin graph of [modules] after what the API clients need:
 * the Json, a plain server client (the app's sends two headers whose names are blank in the code) and a store
 * factory. Make one in @Before and [stop] it in @After; a test that rewrites the data hands in its own copy.
 */
class StandInApi(data: File, vararg modules: Module) {
    /**
     * Uses the shared stubs/data/cdn directory directly instead of a test's own copy.
     */
    constructor(vararg modules: Module) : this(File("../stubs/data/cdn"), *modules)

    val server: TransitServer = TransitServer.start(data, 0)

    init {
        // Set before startKoin, so no API client resolved from the graph reads it unset.
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        startKoin {
            modules(
                listOf(
                    module {
                        single<Json> { Json }
                        single(NetworkModule.getServerKey()) { HttpClient() }
                        single<StoreFactory> { DefaultStoreFactory() }
                    },
                ) + modules
            )
        }
    }

    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("transit.api")
    }
}
