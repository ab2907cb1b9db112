package othercardimpl

import app.cards.CardRepository
import app.http.NetworkModule
import cardlist.TransitOtherStore
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import transit.replenish.other.TransitModules
import velvetec.BalanceService

/**
 * Another city's card, as cardlist/TransitOtherModule declares it: adding a card
 * (transit/insert/other/TransitModule), the top-up's scope (transit/replenish/other/TransitModules
 * with CardModules), and the card list's scope with the balance service (over the `remote_default`
 * client); and what those don't declare: the top-up's card store.
 */
object TransitOtherModules {
    @JvmStatic
    val module: Module = module {
        includes(transit.insert.other.TransitModule.getModule(), TransitModules.getModule())
        scope(TypeQualifier(TransitOtherStore::class)) {
            scoped { BalanceService(get(), get(NetworkModule.getDefaultKey())) }
        }
        scope(TransitModules.getQualifier()) {
            scoped { CardRepository(get()) }
        }
    }
}
