/*
 * Groups four existing Koin modules, through three includes calls, into one module with no
 * definitions of its own, so loading it loads them all.
 */
package app.di.data

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Database repositories and the remote data sources: app/di/ModuleKt (remotes, login and settings
 * sync, LocationAccess) and the sign-in services.
 */
object DataModules {
    @JvmStatic
    val module: Module = module {
        includes(app.di4.AppModules.getModule())
        includes(app.di.ModuleKt.getModule(), app.login2.LoginModule.module)
        includes(app.repository.RepositoryModule.module)
    }
}
