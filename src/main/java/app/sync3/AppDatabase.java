/*
 * SQLDelight-style database interface: a Transacter exposing one query object per table group,
 * plus a singleton Factory. The Factory's two methods both delegate to AppDatabaseKt, passing
 * AppDatabase's Kotlin class; getSchema gives the SqlSchema used to create or migrate tables, and
 * invoke builds a working database over a SqlDriver. Callers obtain the schema, set up the driver
 * with it, then call invoke with the driver and the column adapters.
 */
package app.sync3;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;
import app.cash.sqldelight.Transacter;
import app.data.CityQueries;
import app.data.Country;
import app.data.RecentWay;
import app.data.FavoriteScheduleQueries;
import app.data.TransitCard;
import app.data.FavoriteStop;
import app.data.CountryQueries;
import app.data.FavoritePlace;
import app.data.RecentWayQueries;
import app.data.TransitCardQueries;
import app.data.FavoriteStopQueries;
import app.data.FavoriteWay;
import app.data.FavoritePlaceQueries;
import app.data.FavoriteRoute;
import app.data.StaticMap;
import app.data.FavoriteWayQueries;
import app.data.FavoriteRouteQueries;
import app.data.BankCardQueries;
import app.data.City;
import app.data.FavoriteSchedule;
import app.data.StaticMapQueries;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.database.AppDatabaseKt;

public interface AppDatabase extends Transacter {
    /**
     * Shared entry point, so callers write AppDatabase.FACTORY rather than reaching for
     * Factory.INSTANCE.
     */
    Factory FACTORY = Factory.INSTANCE;

    public CityQueries getCityQueries();

    public CountryQueries getCountryQueries();

    public FavoritePlaceQueries getFavoritePlaceQueries();

    public FavoriteRouteQueries getFavoriteRouteQueries();

    public FavoriteScheduleQueries getFavoriteScheduleQueries();

    public FavoriteStopQueries getFavoriteStopQueries();

    public FavoriteWayQueries getFavoriteWayQueries();

    public RecentWayQueries getRecentWayQueries();

    public StaticMapQueries getStaticMapQueries();

    public TransitCardQueries getTransitCardQueries();

    /**
     * Returns BankCardQueries, the one query group whose table gets no column adapter in invoke.
     */
    public BankCardQueries getMiscQueries();

    final public static class Factory {
        /**
         * Single instance; the private constructor prevents any others.
         */
        static final Factory INSTANCE = new Factory();

        private Factory() {}

        /**
         * Each call asks AppDatabaseKt for the schema again instead of caching it.
         */
        public final SqlSchema getSchema() {
            return AppDatabaseKt.appSchema(Reflection.getOrCreateKotlinClass(AppDatabase.class));
        }

        /**
         * Needs the driver plus ten column adapters, one for each table with custom-typed columns.
         * They are forwarded in the same order, so that order must match newAppDatabase's
         * parameter list.
         */
        public final AppDatabase invoke(SqlDriver driver, City.CityAdapter CityAdapter, Country.CountryAdapter CountryAdapter, FavoritePlace.FavoritePlaceAdapter FavoritePlaceAdapter, FavoriteRoute.FavoriteRouteAdapters FavoriteRouteAdapter, FavoriteSchedule.FavoriteScheduleAdapter FavoriteScheduleAdapter, FavoriteStop.FavoriteStopAdapter FavoriteStopAdapter, FavoriteWay.FavoriteWayAdapters FavoriteWayAdapter, RecentWay.ColumnAdapters RecentWayAdapter, StaticMap.StaticMapAdapters StaticMapAdapter, TransitCard.TransitCardAdapter TransitCardAdapter) {
            // Every argument is checked before anything is built, so a missing adapter fails here,
            // naming the parameter, rather than on first use of a query.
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
            // The database is created with AppDatabase's Kotlin class as the first argument, as
            // getSchema does, so both resolve the same generated implementation.
            return AppDatabaseKt.newAppDatabase(Reflection.getOrCreateKotlinClass(AppDatabase.class), driver, CityAdapter, CountryAdapter, FavoritePlaceAdapter, FavoriteRouteAdapter, FavoriteScheduleAdapter, FavoriteStopAdapter, FavoriteWayAdapter, RecentWayAdapter, StaticMapAdapter, TransitCardAdapter);
        }
    }
}
