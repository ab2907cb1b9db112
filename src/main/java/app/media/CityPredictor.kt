/*
 * The old city is read before setUserCity overwrites it. With 3 stored and city 7, predict
 * unsubscribes "3" and subscribes "7". With 7 stored and city 7, it only subscribes "7" again.
 */
package app.media

import app.data.City
import app.geo.Coordinate
import app.push.CityManager
import app.sync4.UserCityStore

/**
 * Takes the city the prediction found: it becomes the user's city, so later starts open it, and
 * its push topic replaces the previous city's.
 */
class CityPredictor(private val manager: CityManager, private val userCity: UserCityStore) {
    suspend fun predict(position: Coordinate?, city: City) {
        userCity.userCity?.takeIf { it != city.id }?.let { manager.unsubscribeCity(it.toString()) }
        userCity.setUserCity(city.id)
        manager.subscribeCity(city.id.toString())
    }
}
