/*
 * A Koin module for offline maps: it pulls in the service module's definitions and adds one shared
 * bitmap loader.
 */
package offline

import app.di7.ServiceModule
import app.image.BitmapLoader
import org.koin.dsl.module

/** The offline maps: the CDN repository and download manager (app/di7), and the image loader. */
object OfflineModule {
    /**
     * Lets Java read the module as a static getter.
     */
    @JvmStatic
    val module = module {
        includes(ServiceModule.getModule())
        // single keeps one BitmapLoader per Koin container, made on first request.
        single { BitmapLoader() }
    }
}
