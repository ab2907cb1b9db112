package app.media

import app.push.CityManager
import app.sync4.UserCityStore

/**
 * Registered by app/di/ModuleKt over the city's push topics (CityManager) and the user's city
 * (UserCityStore). Nothing in the tree asks for it yet, so it has no members beyond these.
 */
class CityMediaRepository(
    private val cityManager: CityManager,
    private val userCity: UserCityStore,
)
