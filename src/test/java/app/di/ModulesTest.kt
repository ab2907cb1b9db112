/*
 * Starts Koin with the modules the app starts, in the same order, plus a test module for the
 * application and the store factory and an inline Json. It then resolves everything the splash
 * needs. First come a few root singletons, then the lazily created app scope and a list of its
 * members. Finally it walks every registered definition whose scope qualifier is the app scope key
 * and resolves each one, so a missing dependency anywhere in that scope fails with Koin's
 * resolution error.
 */
package app.di

import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import app.base.BaseModule
import app.billing.BillingModule
import app.core.function.ProviderFunction
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.di3.AppModuleKt
import app.di3.FavoritesLoader
import app.features.FeaturesModule
import app.http.NetworkModule
import app.location.LocationManager
import app.media.LocationAccess
import app.notify2.NotificationModule
import app.push.CityManager
import app.push.PushModule
import app.sync3.PageRepository2
import app.sync4.CameraConsentStore
import app.sync4.LaunchCountStore
import app.sync4.NotifyCounterSync
import app.sync4.UserCityStore
import app.theme.ThemeListener
import app.usecase.UseCaseModule
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import permission.PermissionChecker
import remoteconfig.RemoteConfigModule
import remoteconfig.RemoteConfigSource

/**
 * The modules AppStarter and AppModules start (in their order) give the splash everything it resolves:
 * the root services it uses and every definition of its scope.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModulesTest {

    @After
    fun tearDown() {
        // Clears the global container so other tests can start their own.
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun splashResolvesFromTheStartedModules() {
        // The Robolectric application is bound as both Application and Context below.
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin {
            modules(
                module {
                    // bind also registers this single definition under Context, so both types
                    // resolve to the same instance.
                    single<Application> { app } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module,
                module { single { Json { prettyPrint = false; explicitNulls = true; encodeDefaults = true } } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(),
            )
        }.koin

        // Each get throws if the type or one of its dependencies has no definition, which fails
        // the test.
        koin.get<ThemeListener>()
        koin.get<PermissionChecker>()
        koin.get<LocationManager>()
        koin.get<UserCityStore>()
        // value creates the app scope that the scoped gets below resolve from.
        val scope = AppModuleKt.lazyAppScope(koin).value
        scope.get<StoreFactory>()
        scope.get<CityManager>()
        scope.get<ProviderFunction>()
        scope.get<RemoteConfigSource>()
        scope.get<PageRepository2>()
        scope.get<FavoritesLoader>()
        scope.get<LaunchCountStore>()
        scope.get<LocationAccess>()
        scope.get<CameraConsentStore>()
        scope.get<NotifyCounterSync>()
        // instanceRegistry is internal Koin API, hence the opt-in; only definitions declared for
        // the app scope are kept.
        val scoped = koin.instanceRegistry.instances.values.map { it.beanDefinition }
            .filter { it.scopeQualifier == AppModuleKt.getScopeKey() }
        // Guards against an empty filter, which would let the loop below pass without checking
        // anything.
        assertTrue(scoped.isNotEmpty())
        // Resolves each definition by its primary type and qualifier, so a definition that is not
        // listed in the gets above is still checked.
        scoped.forEach { scope.get<Any>(it.primaryType, it.qualifier) }
    }
}
