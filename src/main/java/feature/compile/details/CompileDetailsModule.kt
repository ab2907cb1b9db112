/*
 * Koin module for a chosen way's details screen.
 */
package feature.compile.details

import app.format.Formatter
import org.koin.core.module.Module
import org.koin.dsl.module

/** What a chosen way's details read: the texts' formatter (the city's routes come from app.repository.RepositoryModule). */
object CompileDetailsModule {
    /**
     * Lets Java read the module as a static getter.
     */
    @JvmStatic
    val module: Module = module {
        // single keeps one Formatter per Koin container, built on first request with its one
        // dependency from get().
        single { Formatter(get()) }
    }
}
