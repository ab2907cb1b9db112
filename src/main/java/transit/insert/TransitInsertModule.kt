/*
 * Registers one shared TravelCardRepository in Koin, built from one injected dependency and the
 * one found under the server key qualifier.
 */
package transit.insert

import app.http.NetworkModule
import app.travelcard2.TravelCardRepository
import org.koin.dsl.module

/** What adding a Kyiv card needs: the card check (func=travelCardCheckNumber). */
object TransitInsertModule {
    @JvmStatic
    val module = module {
        single { TravelCardRepository(get(), get(NetworkModule.getServerKey())) }
    }
}
