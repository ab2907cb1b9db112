/*
 * Wraps a single other Koin module so it can be loaded under this object's name.
 */
package app.di.data

import org.koin.core.module.Module
import org.koin.dsl.module

/** The preference-backed stores. */
object StorageModule {
    @JvmStatic
    val module: Module = module {
        includes(app.di6.AppModules.getModule())
    }
}
