/*
 * Gathers the city, transport, schedule, favorite, point and search-history Realm models into one
 * Realm module. A Realm configuration that names this module gets a schema limited to these
 * classes. That lets the city data live in its own Realm file, apart from the models in the common
 * module.
 */
package com.fenlazo.data.cache.realm.db

import com.fenlazo.datasource.cache.realm.model.city.RealmAlert
import com.fenlazo.datasource.cache.realm.model.city.RealmCityInfo
import com.fenlazo.datasource.cache.realm.model.city.RealmCompany
import com.fenlazo.datasource.cache.realm.model.city.RealmDirection
import com.fenlazo.datasource.cache.realm.model.city.RealmPlace
import com.fenlazo.datasource.cache.realm.model.city.RealmRoute
import com.fenlazo.datasource.cache.realm.model.city.RealmSchedule
import com.fenlazo.datasource.cache.realm.model.city.RealmStop
import com.fenlazo.datasource.cache.realm.model.city.RealmTransport
import com.fenlazo.datasource.cache.realm.model.city.RealmTrip
import com.fenlazo.datasource.cache.realm.model.city.RealmVehicle
import com.fenlazo.datasource.cache.realm.model.city.RealmWay
import com.fenlazo.datasource.cache.realm.model.city.favorite.RealmFavoriteRoute
import com.fenlazo.datasource.cache.realm.model.city.favorite.RealmFavoriteStop
import com.fenlazo.datasource.cache.realm.model.city.point.RealmRoutePoint
import com.fenlazo.datasource.cache.realm.model.city.point.RealmStopPoint
import com.fenlazo.datasource.cache.realm.model.city.point.RealmWayPoint
import com.fenlazo.datasource.cache.realm.model.history.RealmSearchHistory
import io.realm.annotations.RealmModule

/**
 * The classes list is the whole of this module's schema. A model left out of it is not part of a
 * Realm opened with only this module, and the order of the list carries no meaning.
 */
@RealmModule(classes = [RealmCompany::class, RealmTransport::class, RealmAlert::class, RealmTrip::class, RealmCityInfo::class,
    RealmPlace::class, RealmVehicle::class, RealmDirection::class, RealmSchedule::class, RealmRoute::class, RealmRoutePoint::class,
    RealmStopPoint::class, RealmSearchHistory::class, RealmWayPoint::class, RealmStop::class, RealmWay::class, RealmFavoriteRoute::class, RealmFavoriteStop::class])
class CityRealmModule
