/*
 * Builds one Koin module that includes two other modules and registers AppMetadata and EmailSender
 * as singletons. Each is created once, from a dependency Koin resolves by type.
 */
package app.di.core

import app.di.modules2.ProfileModule
import app.metadata.AppMetadata
import email.EmailSender
import org.koin.core.module.Module
import org.koin.dsl.module

/** Android-only platform services: the app's own metadata, the database driver, metrics. */
object PlatformModule {
    @JvmStatic
    val module: Module = module {
        includes(app.di4.ModulesKt.getModule(), ProfileModule.getModule())
        single { AppMetadata(get()) }
        single { EmailSender(get()) }
    }
}
