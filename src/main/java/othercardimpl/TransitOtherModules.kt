/*
 * Koin module that declares one CardRepository per scope instance inside the scope named by
 * TransitModules' qualifier, with its constructor argument resolved from that same scope.
 */
package othercardimpl

import app.cards.CardRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import transit.replenish.other.TransitModules

/**
 * Another city's card: what cardlist/TransitOtherModule (adding a card, the top-up's scope, the
 * card list's scope with the balance service) doesn't declare: the top-up's card store.
 */
object TransitOtherModules {
    @JvmStatic
    val module: Module = module {
        scope(TransitModules.getQualifier()) {
            scoped { CardRepository(get()) }
        }
    }
}
