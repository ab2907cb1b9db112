/*
 * Entry points for building the database. appSchema returns the shared Schema singleton, which a
 * caller uses to create or migrate the database through a driver. newAppDatabase wraps a driver
 * and ten column adapters in a new AppDatabaseImpl. Both take a KClass receiver that is checked
 * for null and not otherwise read.
 */
package app.database;

import app.cash.sqldelight.db.SqlSchema;
import app.cash.sqldelight.db.SqlDriver;

import app.data.City;
import app.data.Country;
import app.data.FavoritePlace;
import app.data.FavoriteRoute;
import app.data.FavoriteSchedule;
import app.data.FavoriteStop;
import app.data.FavoriteWay;
import app.data.RecentWay;
import app.data.StaticMap;
import app.data.TransitCard;

import app.sync3.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public abstract class AppDatabaseKt {
    /**
     * Returns Schema.INSTANCE whatever class is passed, so every caller gets the same schema
     * object.
     */
    public static final SqlSchema appSchema(KClass driverFactory) {
        Intrinsics.checkNotNullParameter(driverFactory, "<this>");
        return AppDatabaseImpl.Schema.INSTANCE;
    }

    /**
     * Each call makes a new AppDatabaseImpl with its own query objects. The arguments are checked
     * here and again in the constructor. No schema creation or migration happens in this call.
     */
    public static final AppDatabase newAppDatabase(KClass driverFactory, SqlDriver driver, City.CityAdapter CityAdapter, Country.CountryAdapter CountryAdapter, FavoritePlace.FavoritePlaceAdapter FavoritePlaceAdapter, FavoriteRoute.FavoriteRouteAdapters FavoriteRouteAdapter, FavoriteSchedule.FavoriteScheduleAdapter FavoriteScheduleAdapter, FavoriteStop.FavoriteStopAdapter FavoriteStopAdapter, FavoriteWay.FavoriteWayAdapters FavoriteWayAdapter, RecentWay.ColumnAdapters RecentWayAdapter, StaticMap.StaticMapAdapters StaticMapAdapter, TransitCard.TransitCardAdapter TransitCardAdapter) {
        Intrinsics.checkNotNullParameter(driverFactory, "<this>");
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(CityAdapter, "CityAdapter");
        Intrinsics.checkNotNullParameter(CountryAdapter, "CountryAdapter");
        Intrinsics.checkNotNullParameter(FavoritePlaceAdapter, "FavoritePlaceAdapter");
        Intrinsics.checkNotNullParameter(FavoriteRouteAdapter, "FavoriteRouteAdapter");
        Intrinsics.checkNotNullParameter(FavoriteScheduleAdapter, "FavoriteScheduleAdapter");
        Intrinsics.checkNotNullParameter(FavoriteStopAdapter, "FavoriteStopAdapter");
        Intrinsics.checkNotNullParameter(FavoriteWayAdapter, "FavoriteWayAdapter");
        Intrinsics.checkNotNullParameter(RecentWayAdapter, "RecentWayAdapter");
        Intrinsics.checkNotNullParameter(StaticMapAdapter, "StaticMapAdapter");
        Intrinsics.checkNotNullParameter(TransitCardAdapter, "TransitCardAdapter");
        return new AppDatabaseImpl(driver, CityAdapter, CountryAdapter, FavoritePlaceAdapter, FavoriteRouteAdapter, FavoriteScheduleAdapter, FavoriteStopAdapter, FavoriteWayAdapter, RecentWayAdapter, StaticMapAdapter, TransitCardAdapter);
    }
}
