package app.di.data

import app.media.CityPredictor
import app.media.LocationAccess
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Database repositories and the remote data sources. LocationAccess stands here as app/di/ModuleKt
 * registers it; that body joins this holder with the rest of the data layer.
 */
object DataModules {
    @JvmStatic
    val module: Module = module {
        includes(app.di4.AppModules.getModule())
        single { LocationAccess(get(), get()) }
        single { CityPredictor(get(), get()) }
    }
}
