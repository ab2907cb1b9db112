/*
 * A Koin module of singletons. Each is built on first lookup, from get() arguments that Koin
 * resolves by type. bind and binds register one instance under extra interfaces, so every
 * interface listed on a line shares that single object.
 */
package app.base

import app.filestore.AppStoragePaths
import app.filestore.FileStore
import app.filestore.FileStore2
import app.filestore.StoragePaths
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.share.ShareHandler
import app.share.ShareService
import app.strings.StringProvider
import app.text.StringResolver
import app.theme.AndroidThemeRepository
import app.theme.DarkModeChecker
import app.theme.SystemThemeApplier
import app.theme.ThemeApplier
import app.theme.ThemeListener
import app.theme.ThemeRepository
import deps.SettingsDependencies
import locale.ActivityLocaleManager
import notifications.Notifier
import locale.LanguageManager
import locale.LocaleContextProvider
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import permission.PermissionChecker
import permission.PermissionManager

/** Android-side base services: theme, locale, permissions, preferences and files. */
object BaseModule {
    @JvmStatic
    val module: Module = module {
        single { SharedPrefsProvider(get()) } bind PrefsProvider::class
        // One SystemThemeApplier answers both DarkModeChecker and ThemeApplier lookups.
        single { SystemThemeApplier(get()) } binds arrayOf(DarkModeChecker::class, ThemeApplier::class)
        // AndroidThemeRepository takes three resolved dependencies and serves as both
        // ThemeRepository and ThemeListener, so both lookups reach the same object.
        single { AndroidThemeRepository(get(), get(), get()) } binds arrayOf(ThemeRepository::class, ThemeListener::class)
        // ActivityLocaleManager is both LanguageManager and LocaleContextProvider, so the language
        // other code watches and the locale context come from one object.
        single { ActivityLocaleManager(get(), get()) } binds arrayOf(LanguageManager::class, LocaleContextProvider::class)
        single { PermissionManager(get()) } bind PermissionChecker::class
        single { AppStoragePaths(get()) } bind StoragePaths::class
        single { FileStore2() } bind FileStore::class
        single { ShareHandler(get(), get()) } bind ShareService::class
        // StringProvider backs StringResolver and SettingsDependencies; the aliases Cache and
        // Analytics also name StringResolver, so they resolve to this instance.
        single { StringProvider(get()) } binds arrayOf(StringResolver::class, SettingsDependencies::class)
        // Notifier is registered only under its own class.
        single { Notifier(get()) }
    }
}
