package feature.compile.details

import app.data.city.CityModule
import app.format.Formatter
import org.koin.core.module.Module
import org.koin.dsl.module
import route.RouteRepository

/** What a chosen way's details read: the texts' formatter and, per city, its routes. */
object CompileDetailsModule {
    @JvmStatic
    val module: Module = module {
        single { Formatter(get()) }
        scope(CityModule.getCityQualifier()) {
            scoped { RouteRepository(get()) }
        }
    }
}
