package app.media

import app.data.City
import app.geo.Coordinate
import app.sync4.UserCityStore

/**
 * Takes the city the prediction found: it becomes the user's city, so later starts open it.
 */
class CityPredictor(private val userCity: UserCityStore) {
    suspend fun predict(position: Coordinate?, city: City) {
        userCity.setUserCity(city.id)
    }
}
