/*
 * Supplies a Koin module that declares nothing itself and only includes the app module.
 */
package app.usecase

import org.koin.core.module.Module
import org.koin.dsl.module

/** The startup use cases and migrations of the splash scope. */
object UseCaseModule {
    @JvmStatic
    val module: Module = module {
        includes(app.di3.AppModuleKt.getAppModule())
    }
}
