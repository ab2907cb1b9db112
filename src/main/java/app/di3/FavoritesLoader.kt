/*
 * Picks the start screen for a launch key, with three steps tried in order. A key shaped like
 * "favorite_<type>_<id>" loads a stored record from one of five local repositories and opens that
 * record's city. Otherwise a tab key opens a fixed tab set for the saved city. Otherwise the saved
 * city opens with tabs from the first-screen setting, and with no saved city the result depends on
 * permission state. Place and way favorites also write a map centre or start and finish points
 * into that city's prefs before returning.
 */
package app.di3

import app.compile.LocationStore
import app.compile.NearbyCenterStore
import app.geo.MapObjectType
import app.geo.NamedLocation
import app.prefs.PrefsProvider
import app.schedule2.TitleParser
import app.settings.model.FirstScreen
import app.settings2.ScreenSettingsStore
import app.sync3.PageRepository
import app.sync3.SyncLocalRepository
import app.sync3.SyncRepository2
import app.sync3.SyncRepository3
import app.sync3.SyncStore
import app.sync4.UserCityStore
import navigation.CityConfig
import app.di3.Selection.ChooseSelection
import app.di3.Selection.CitySelection
import app.di3.Selection.OnBoardingSelection
import app.di3.Selection.PredictSelection
import app.model.id.FavoritePlaceId
import app.model.id.FavoriteRouteId
import app.model.id.FavoriteScheduleId
import app.model.id.FavoriteStopId
import app.model.id.TrackRecord
import permission.PermissionChecker
import permission.PermissionState
import permission.PermissionType
import app.location.LocationManager

/**
 * Определяет стартовый экран: по ключу избранного, по ключу вкладки
 * или по сохранённому городу и настройке первого экрана.
 */
class FavoritesLoader(
    private val wayLocal: SyncLocalRepository,
    private val stopLocal: SyncRepository3,
    private val placeLocal: SyncStore,
    private val routeLocal: PageRepository,
    private val locationManager: LocationManager,
    private val cityPreference: UserCityStore,
    private val scheduleLocal: SyncRepository2,
    private val preferenceFactory: PrefsProvider,
    private val permissionManager: PermissionChecker,
    private val firstScreenPreference: ScreenSettingsStore,
) {
    /**
     * Location GRANTED gives PredictSelection when location is enabled and ChooseSelection when it
     * is not; onboarding is chosen only when location was never requested.
     */
    private suspend fun requestPermissions(): Selection {
        val state = permissionManager.checkPermission(PermissionType.LOCATION).getOrNull()
        return when {
            state == PermissionState.GRANTED -> {
                if (locationManager.isEnabled()) {
                    return PredictSelection.instance
                }
                return ChooseSelection.instance
            }

            // A failed check gives a null state, which is not NOT_REQUESTED, so a failure also
            // lands on ChooseSelection.
            state != PermissionState.NOT_REQUESTED -> ChooseSelection.instance
            else -> {
                val notifState = permissionManager.checkPermission(PermissionType.NOTIFICATION).getOrNull()
                // The flag is true only when notification permission was never requested; a failed
                // notification check makes it false.
                OnBoardingSelection(notifState == PermissionState.NOT_REQUESTED)
            }
        }
    }

    /**
     * Reached only when there is no favorite match and createFavoriteTabs returned null;
     * screenFlow is read once, as its current value.
     */
    private suspend fun loadDefaultCity(): Selection {
        val cityId = cityPreference.userCity
            ?: return requestPermissions()
        val firstScreenItems = tabItemsFor(firstScreenPreference.screenFlow.value)
        return CitySelection(cityId, firstScreenItems)
    }

    /**
     * Returns null only for a null key or no saved city, so with a saved city any non-null key
     * ends here even when unknown, e.g. "favorite_stop_42" with no stored stop gives the city with
     * null tabs and loadDefaultCity is never reached.
     */
    private fun createFavoriteTabs(key: String?): CitySelection? {
        if (key == null) return null
        val cityId = cityPreference.userCity ?: return null
        // Для неизвестного ключа город открывается без вкладок
        val tabItems = when (key) {
            "favorites" ->
                listOf(
                    CityConfig.Favorite(2),
                )
            "routes" ->
                listOf(
                    CityConfig.RouteList.INSTANCE,
                )
            "alert" ->
                listOf(
                    CityConfig.Alert.INSTANCE,
                )
            "compile" ->
                listOf(
                    CityConfig.NearBy.INSTANCE,
                    CityConfig.Compile.INSTANCE
                )
            else -> null
        }
        // tabItems is null here for unknown keys.
        return CitySelection(cityId, tabItems)
    }

    private suspend fun loadPlaceFavorite(value: String): CitySelection? {
        val id = FavoritePlaceId.checkValue(value)
        // A missing record or a failed fetch both give null, which sends loadFavorite on to
        // createFavoriteTabs.
        val placeRec = placeLocal.fetchByName(id).getOrNull() ?: return null
        val nearbyCenterStore =
            NearbyCenterStore(preferenceFactory.getCityPrefs(placeRec.cityId.toString()))
        // The centre is stored in the prefs of the place's own city, which may differ from the
        // saved user city.
        nearbyCenterStore.saveNearbyCenter(placeRec.location, 16f)
        return CitySelection(placeRec.cityId, listOf(
                CityConfig.NearBy.INSTANCE,
            ),
        )
    }

    private suspend fun loadRouteFavorite(value: String): CitySelection? {
        // The route fetch returns the record whose cityId and routeId build the tabs; null on
        // absence or failure.
        val routeRecord = routeLocal.countPages(FavoriteRouteId.checkValue(value)).getOrNull() ?: return null
        return CitySelection(routeRecord.cityId, listOf(
                CityConfig.NearBy.INSTANCE, CityConfig.Route(routeRecord.routeId)
            ),
        )
    }

    private suspend fun loadScheduleFavorite(value: String): CitySelection? {
        val schedule = scheduleLocal.fetch(FavoriteScheduleId.checkValue(value)).getOrNull() ?: return null
        // Calendar needs route, direction and stop from the stored schedule.
        val calendar = CityConfig.Calendar(schedule.routeId, schedule.direction, schedule.stopId)
        return CitySelection(schedule.cityId, listOf(
                CityConfig.NearBy.INSTANCE, calendar
            ),
        )
    }

    private suspend fun loadStopFavorite(value: String): CitySelection? {
        val id = FavoriteStopId.checkValue(value)
        val record = stopLocal.fetchRecord(id).getOrNull() ?: return null
        return CitySelection(record.cityId, listOf(
                CityConfig.NearBy.INSTANCE, CityConfig.Stop(record.stopId)
            ),
        )
    }

    private suspend fun loadWayFavorite(value: String): CitySelection? {
        val id = TrackRecord.checkValue(value)
        val way = wayLocal.countEntries(id).getOrNull() ?: return null
        val cityPreference = preferenceFactory.getCityPrefs(way.cityId.toString())
        // The way's title is split into the two display names paired with its start and finish
        // coordinates.
        val (start, finish) = TitleParser.splitTitle(way)
        // Written to the way's city prefs before the Compile tab is returned.
        LocationStore(cityPreference).saveLocations(
            start = NamedLocation(way.start, start),
            finish = NamedLocation(way.finish, finish)
        )
        return CitySelection(way.cityId, listOf(
                CityConfig.NearBy.INSTANCE, CityConfig.Compile.INSTANCE
            )
        )
    }

    // Ветки идут по порядку значений FirstScreen
    private fun tabItemsFor(firstScreen: FirstScreen): List<CityConfig> = when (firstScreen.ordinal) {
        // Mapping depends on FirstScreen declaration order, so reordering that enum silently
        // changes which tabs open; ordinals 3 and 6 both give Favorite(2), and an ordinal of 10 or
        // more throws.
        0 ->
            listOf(CityConfig.NearBy.INSTANCE)
        1 ->
            listOf(CityConfig.NearBy.INSTANCE, CityConfig.Compile.INSTANCE)
        2 ->
            listOf(CityConfig.RouteList.INSTANCE)
        3 ->
            listOf(CityConfig.Favorite(2))
        4 ->
            listOf(CityConfig.Favorite(0))
        5 ->
            listOf(CityConfig.Favorite(1))
        6 ->
            listOf(CityConfig.Favorite(2))
        7 ->
            listOf(CityConfig.Favorite(3))
        8 ->
            listOf(CityConfig.Favorite(4))
        9 ->
            listOf(CityConfig.NearBy.INSTANCE, CityConfig.Settings.INSTANCE)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Matches against each type's label exactly; any other text gives null, which rejects the key.
     */
    private fun parseFavoriteType(ve: String): MapObjectType? {
        return when (ve) {
            MapObjectType.PLACE.label -> MapObjectType.PLACE
            MapObjectType.STOP.label -> MapObjectType.STOP
            MapObjectType.ROUTE.label -> MapObjectType.ROUTE
            MapObjectType.SCHEDULE.label -> MapObjectType.SCHEDULE
            MapObjectType.WAYS.label -> MapObjectType.WAYS
            else -> null
        }
    }

    private suspend fun dispatchFavoriteKey(key: String?): CitySelection? {
        if (key == null) return null
        // Splitting on '_' means an id containing an underscore yields more than three parts and
        // is rejected, e.g. "favorite_stop_42" splits into three parts but "favorite_stop_4_2"
        // into four.
        val tags = key.split('_')
        if (tags.size != 3) return null
        val (prefix, sref, value) = tags
        if (prefix != "favorite") return null

        // An unknown type returns null from the whole function, not just from the when.
        return when (parseFavoriteType(sref) ?: return null) {
            MapObjectType.PLACE -> loadPlaceFavorite(value)
            MapObjectType.STOP -> loadStopFavorite(value)
            MapObjectType.ROUTE -> loadRouteFavorite(value)
            MapObjectType.SCHEDULE -> loadScheduleFavorite(value)
            MapObjectType.WAYS -> loadWayFavorite(value)
        }
    }

    /**
     * A favorite key whose record cannot be loaded still falls through to createFavoriteTabs,
     * which opens the saved city with no tabs.
     */
    suspend fun loadFavorite(key: String?): Selection {
        return dispatchFavoriteKey(key)
            ?: createFavoriteTabs(key)
            ?: loadDefaultCity()
    }

    companion object {
    }
}
