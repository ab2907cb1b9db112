package othercardimpl

import app.cards.CardRepository
import app.http.NetworkModule
import cardlist.TransitOtherStore
import app.velvetec.VelvetecGateway
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import payment.external.ExternalPaymentService
import payment.velvetec.VelvetecProcessor
import transit.replenish.other.TransitReplenishOtherStore
import velvetec.BalanceService

/**
 * Another city's card, as cardlist/TransitOtherModule and transit/replenish/other/{TransitModules,
 * CardModules} declare it: adding a card (transit/insert/other/TransitModule), the card list's
 * scope with the balance service (over the `remote_default` client), and the top-up's scope with
 * the payee gateway and the card-payment SDK's service.
 */
object TransitOtherModules {
    @JvmStatic
    val module: Module = module {
        includes(transit.insert.other.TransitModule.getModule())
        scope(TypeQualifier(TransitOtherStore::class)) {
            scoped { BalanceService(get(), get(NetworkModule.getDefaultKey())) }
        }
        scope(TypeQualifier(TransitReplenishOtherStore::class)) {
            scoped { VelvetecGateway(get()) }
            scoped<VelvetecProcessor> { ExternalPaymentService(get(), get()) }
            scoped { CardRepository(get()) }
        }
    }
}
