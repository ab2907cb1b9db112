/*
 * Registers five singletons in one Koin module, each created once on first request from
 * dependencies resolved by type. The bind calls make four of them resolvable through an interface
 * as well. For example, asking for LocationManager yields the same DeviceLocationManager instance
 * as asking for the class itself.
 */
package app.di.modules

import ads.AdInitializer
import ads.InterstitialDelegate
import ads.UmpConsent
import app.ads.AdLoader
import app.ads.FullScreenAdPresenter
import app.ads.InterstitialLoader
import app.bitmapfactory.ApiClient
import app.location.DeviceLocationManager
import app.location.LocationManager
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/** Shared Android services that the screens resolve from the root scope: ads, consent, icons, device location. */
object CommonModule {
    @JvmStatic
    val module: Module = module {
        single { AdLoader(get()) } bind AdInitializer::class
        single { FullScreenAdPresenter(get(), get(), get()) } bind UmpConsent::class
        single { InterstitialLoader(get(), get()) } bind InterstitialDelegate::class
        single { ApiClient(get()) }
        single { DeviceLocationManager(get()) } bind LocationManager::class
    }
}
