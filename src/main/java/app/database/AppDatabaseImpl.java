/*
 * Builds the SQLDelight-backed app database. The outer class passes one SqlDriver to
 * TransacterImpl and to eleven per-table query objects, then hands those objects out through the
 * AppDatabase getters. The nested Schema singleton tells the driver how to reach version 6. It
 * either creates all eleven tables at once on a new database, or walks an older one forward step
 * by step, interleaving any AfterVersion callbacks the caller supplies. Schema holds no state of
 * its own, so one INSTANCE serves every database.
 */
package app.database;

import kotlin.Unit;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.AfterVersion;
import app.cash.sqldelight.db.SqlSchema;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;

import app.data.BankCardQueries;
import app.data.City;
import app.data.CityQueries;
import app.data.Country;
import app.data.CountryQueries;
import app.data.FavoritePlace;
import app.data.FavoritePlaceQueries;
import app.data.FavoriteRoute;
import app.data.FavoriteRouteQueries;
import app.data.FavoriteSchedule;
import app.data.FavoriteScheduleQueries;
import app.data.FavoriteStop;
import app.data.FavoriteStopQueries;
import app.data.FavoriteWay;
import app.data.FavoriteWayQueries;
import app.data.RecentWay;
import app.data.RecentWayQueries;
import app.data.StaticMap;
import app.data.StaticMapQueries;
import app.data.TransitCard;
import app.data.TransitCardQueries;

import app.sync3.AppDatabase;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

final class AppDatabaseImpl extends TransacterImpl implements AppDatabase {
    /**
     * Holds the BankCard queries, although the field and its getter use the misc name; unlike the
     * other ten query objects, this one is built without an adapter.
     */
    private final BankCardQueries miscQueries;
    private final CityQueries cityQueries;
    private final CountryQueries countryQueries;
    private final FavoritePlaceQueries favoritePlaceQueries;
    private final FavoriteRouteQueries favoriteRouteQueries;
    private final FavoriteScheduleQueries favoriteScheduleQueries;
    private final FavoriteStopQueries favoriteStopQueries;
    private final FavoriteWayQueries favoriteWayQueries;
    private final RecentWayQueries recentWayQueries;
    private final StaticMapQueries staticMapQueries;
    private final TransitCardQueries transitCardQueries;

    /**
     * Every query object is built over the same driver that TransacterImpl receives, so queries
     * issued through any getter share that driver and the transactions opened on this instance.
     */
    public AppDatabaseImpl(SqlDriver driver, City.CityAdapter CityAdapter, Country.CountryAdapter CountryAdapter, FavoritePlace.FavoritePlaceAdapter FavoritePlaceAdapter, FavoriteRoute.FavoriteRouteAdapters FavoriteRouteAdapter, FavoriteSchedule.FavoriteScheduleAdapter FavoriteScheduleAdapter, FavoriteStop.FavoriteStopAdapter FavoriteStopAdapter, FavoriteWay.FavoriteWayAdapters FavoriteWayAdapter, RecentWay.ColumnAdapters RecentWayAdapter, StaticMap.StaticMapAdapters StaticMapAdapter, TransitCard.TransitCardAdapter TransitCardAdapter) {
        super(driver);
        // Java requires super(driver) to come first, so these checks run only after the superclass
        // constructor; each throws for a null argument and names that parameter in its message.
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
        // BankCardQueries gets only the driver, while each of the other ten query classes also
        // takes its matching column adapter.
        this.miscQueries = new BankCardQueries(driver);
        this.cityQueries = new CityQueries(driver, CityAdapter);
        this.countryQueries = new CountryQueries(driver, CountryAdapter);
        this.favoritePlaceQueries = new FavoritePlaceQueries(driver, FavoritePlaceAdapter);
        this.favoriteRouteQueries = new FavoriteRouteQueries(driver, FavoriteRouteAdapter);
        this.favoriteScheduleQueries = new FavoriteScheduleQueries(driver, FavoriteScheduleAdapter);
        this.favoriteStopQueries = new FavoriteStopQueries(driver, FavoriteStopAdapter);
        this.favoriteWayQueries = new FavoriteWayQueries(driver, FavoriteWayAdapter);
        this.recentWayQueries = new RecentWayQueries(driver, RecentWayAdapter);
        this.staticMapQueries = new StaticMapQueries(driver, StaticMapAdapter);
        this.transitCardQueries = new TransitCardQueries(driver, TransitCardAdapter);
    }

    /**
     * Singleton SqlSchema; the private constructor leaves INSTANCE as the only object, and both
     * migrateWithCallbacks and AppDatabaseKt.appSchema use it.
     */
    public static final class Schema implements SqlSchema {
        public static final Schema INSTANCE = new Schema();

        private Schema() {
        }

        @Override 
        public QueryResult create(SqlDriver driver) {
            // create and migrate delegate to the Object-returning helpers below and pass their
            // Unit result through QueryResults.box, giving back the QueryResult that SqlSchema
            // declares.
            return QueryResults.box(createSchema(driver));
        }

        @Override 
        public QueryResult migrate(SqlDriver driver, long oldVersion, long newVersion, AfterVersion[] callbacks) {
            return QueryResults.box(migrateWithCallbacks(driver, oldVersion, newVersion, callbacks));
        }

        @Override 
        public long getVersion() {
            // runMigrations has blocks for versions 1 through 5, so migrating to 6 applies the
            // last of them, which adds City.timeZone; raising this number without adding a block
            // would leave existing databases unchanged.
            return 6;
        }

        /**
         * Builds the version 6 layout in one pass without running any migration block, so each
         * CREATE TABLE here must stay identical to the table the migrations end with; City here
         * already has timeZone, which older databases only gain in block 5.
         */
        public Object createSchema(SqlDriver driver) {
            Intrinsics.checkNotNullParameter(driver, "driver");
            driver.execute(null, "CREATE TABLE BankCard (\n    cardToken TEXT NOT NULL PRIMARY KEY,\n    cardMask TEXT NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE City (\n    id INTEGER NOT NULL PRIMARY KEY,\n    countryId INTEGER NOT NULL,\n    key TEXT NOT NULL,\n    name TEXT NOT NULL,\n    gps INTEGER NOT NULL,\n    schedule INTEGER NOT NULL,\n    currency TEXT NOT NULL,\n    routesCount INTEGER NOT NULL,\n    center TEXT NOT NULL,\n    zoomCenter REAL NOT NULL,\n    zoomBound INTEGER NOT NULL,\n    defaultLang TEXT NOT NULL,\n    langs TEXT NOT NULL,\n    timeZone INTEGER\n)", 0, null);
            driver.execute(null, "CREATE TABLE Country (\n    id INTEGER NOT NULL PRIMARY KEY,\n    key TEXT NOT NULL,\n    email TEXT NOT NULL,\n    name TEXT NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE FavoritePlace (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    location TEXT NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
            driver.execute(null, "CREATE TABLE FavoriteRoute (\n    id TEXT NOT NULL PRIMARY KEY,\n    routeId INTEGER NOT NULL,\n    cityId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
            driver.execute(null, "CREATE TABLE FavoriteSchedule (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    routeId INTEGER NOT NULL,\n    stopId INTEGER NOT NULL,\n    direction INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
            driver.execute(null, "CREATE TABLE FavoriteStop (\n    id TEXT NOT NULL PRIMARY KEY,\n    stopId INTEGER NOT NULL,\n    cityId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
            driver.execute(null, "CREATE TABLE FavoriteWay (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    start TEXT NOT NULL,\n    finish TEXT NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
            driver.execute(null, "CREATE TABLE RecentWay (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    start TEXT NOT NULL,\n    finish TEXT NOT NULL,\n    name TEXT NOT NULL,\n    searchTime INTEGER NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE StaticMap (\n    id TEXT NOT NULL PRIMARY KEY,\n    remoteId INTEGER NOT NULL,\n    cityId INTEGER NOT NULL,\n    url TEXT NOT NULL,\n    name TEXT NOT NULL,\n    path TEXT,\n    selected INTEGER NOT NULL,\n    syncTime INTEGER\n)", 0, null);
            driver.execute(null, "CREATE TABLE TransitCard (\n    id Text NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    number Text NOT NULL,\n    name Text NOT NULL,\n    trips Text\n)", 0, null);
            return Unit.INSTANCE;
        }

        /**
         * Example: oldVersion 2, newVersion 6, one callback with afterVersion 4. The filter keeps
         * it because 2 <= 4 < 6. runMigrations(2, 5) then applies blocks 2, 3 and 4, and the
         * callback runs on a version 5 database. oldVersion becomes 5, and the final
         * runMigrations(5, 6) applies block 5.
         */
        public Object migrateWithCallbacks(SqlDriver driver, long oldVersion, long newVersion, AfterVersion... callbacks) {
            Intrinsics.checkNotNullParameter(driver, "driver");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            Collection collection = new ArrayList();
            for (AfterVersion afterVersion : callbacks) {
                long callbackVersion = afterVersion.getAfterVersion();
                // Callbacks below oldVersion or at or above newVersion are dropped, since this
                // migration never passes through their version.
                if (oldVersion <= callbackVersion && callbackVersion < newVersion) {
                    collection.add(afterVersion);
                }
            }
            // Callbacks run in version order; the schema is migrated up to each callback's version before it runs
            for (AfterVersion afterVersion2 : (List<AfterVersion>) CollectionsKt.sortedWith(collection, new VersionComparator())) {
                // Starting from the running oldVersion keeps blocks already applied for an earlier
                // callback from being repeated; two callbacks with the same afterVersion both run,
                // the second after a runMigrations call whose range is empty.
                INSTANCE.runMigrations(driver, oldVersion, afterVersion2.getAfterVersion() + 1);
                afterVersion2.getBlock().invoke(driver);
                // Moving oldVersion past the callback's version is what the range check below
                // relies on to finish the remaining blocks.
                oldVersion = afterVersion2.getAfterVersion() + 1;
            }
            // Skipped when the last callback sat at newVersion - 1 or when oldVersion was not
            // below newVersion from the start; with no callbacks this call is the whole migration.
            if (oldVersion < newVersion) {
                runMigrations(driver, oldVersion, newVersion);
            }
            return Unit.INSTANCE;
        }

        // Applies every schema step whose version lies in [oldVersion, newVersion)
        private final Object runMigrations(SqlDriver driver, long oldVersion, long newVersion) {
            // Each block is keyed by the version it leaves from: block k runs when oldVersion <= k
            // < newVersion. For oldVersion 3 and newVersion 6, only blocks 3, 4 and 5 run, top to
            // bottom, and later blocks depend on tables the earlier ones leave.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, "ALTER TABLE CityDB ADD COLUMN messagesLastUpdateTime INTEGER DEFAULT NULL", 0, null);
            }
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(null, "ALTER TABLE CityDB ADD COLUMN cityLastUpdateLanguage TEXT DEFAULT NULL", 0, null);
            }
            if (oldVersion <= 3 && newVersion > 3) {
                // Creates RecentWayDB, which block 4 copies into RecentWay and then drops, so on a
                // database below version 4 this table exists only between these two blocks.
                driver.execute(null, "CREATE TABLE RecentWayDB (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    placeFrom TEXT NOT NULL,\n    placeTo TEXT NOT NULL,\n    name TEXT NOT NULL,\n    searchTime INTEGER NOT NULL\n)", 0, null);
            }
            if (oldVersion <= 4 && newVersion > 4) {
                // Block 4 replaces each old *DB table with its new name. It creates the new table,
                // copies the rows with INSERT ... SELECT, and only then drops the old one, so the
                // rows survive. Columns are renamed on the way; for example, positionAtList
                // becomes userIndex, and placeFrom and placeTo become start and finish.
                driver.execute(null, "CREATE TABLE BankCard (\n    cardToken TEXT NOT NULL PRIMARY KEY,\n    cardMask TEXT NOT NULL\n)", 0, null);
                driver.execute(null, "INSERT INTO BankCard(cardToken, cardMask)\nSELECT cardToken, cardMask FROM BankCardDb", 0, null);
                driver.execute(null, "DROP TABLE BankCardDb", 0, null);
                driver.execute(null, "CREATE TABLE City (\n    id INTEGER NOT NULL PRIMARY KEY,\n    countryId INTEGER NOT NULL,\n    key TEXT NOT NULL,\n    name TEXT NOT NULL,\n    gps INTEGER NOT NULL,\n    schedule INTEGER NOT NULL,\n    currency TEXT NOT NULL,\n    routesCount INTEGER NOT NULL,\n    center TEXT NOT NULL,\n    zoomCenter REAL NOT NULL,\n    zoomBound INTEGER NOT NULL,\n    defaultLang TEXT NOT NULL,\n    langs TEXT NOT NULL\n)", 0, null);
                // Only the thirteen listed columns are copied, so the messagesLastUpdateTime and
                // cityLastUpdateLanguage columns added by blocks 1 and 2 go away with CityDB;
                // timeZone is left for block 5.
                driver.execute(null, "INSERT INTO City(id, countryId, key, name, gps, schedule, currency, routesCount, center, zoomCenter, zoomBound, defaultLang, langs)\nSELECT id, countryId, key, name, gpsContains, scheduleContains, currency, routesCount, center, centerZoom, mapBoundZoom, defaultLang, langs FROM CityDB", 0, null);
                driver.execute(null, "DROP TABLE CityDB", 0, null);
                driver.execute(null, "CREATE TABLE Country (\n    id INTEGER NOT NULL PRIMARY KEY,\n    key TEXT NOT NULL,\n    email TEXT NOT NULL,\n    name TEXT NOT NULL\n)", 0, null);
                driver.execute(null, "INSERT INTO Country(id, key, email, name)\nSELECT id, key, email, name FROM CountryDB", 0, null);
                driver.execute(null, "DROP TABLE CountryDB", 0, null);
                driver.execute(null, "CREATE TABLE FavoritePlace (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    location TEXT NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
                driver.execute(null, "INSERT INTO FavoritePlace(id, cityId, location, name, userIndex)\nSELECT id, cityId, location, name, positionAtList FROM FavoritePlaceDB", 0, null);
                driver.execute(null, "DROP TABLE FavoritePlaceDB", 0, null);
                driver.execute(null, "CREATE TABLE FavoriteRoute (\n    id TEXT NOT NULL PRIMARY KEY,\n    routeId INTEGER NOT NULL,\n    cityId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
                driver.execute(null, "INSERT INTO FavoriteRoute(id, routeId, cityId, name, userIndex)\nSELECT id, routeId, cityId, name, positionAtList FROM FavoriteRouteDB", 0, null);
                driver.execute(null, "DROP TABLE FavoriteRouteDB", 0, null);
                driver.execute(null, "CREATE TABLE FavoriteSchedule (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    routeId INTEGER NOT NULL,\n    stopId INTEGER NOT NULL,\n    direction INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
                driver.execute(null, "INSERT INTO FavoriteSchedule(id, cityId, routeId, stopId, direction, name, userIndex)\nSELECT id, cityId, routeId, stopId, direction, name, positionAtList FROM FavoriteScheduleDB", 0, null);
                driver.execute(null, "DROP TABLE FavoriteScheduleDB", 0, null);
                driver.execute(null, "CREATE TABLE FavoriteStop (\n    id TEXT NOT NULL PRIMARY KEY,\n    stopId INTEGER NOT NULL,\n    cityId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
                driver.execute(null, "INSERT INTO FavoriteStop(id, stopId, cityId, name, userIndex)\nSELECT id, stopId, cityId, name, positionAtList FROM FavoriteStopDB", 0, null);
                driver.execute(null, "DROP TABLE FavoriteStopDB", 0, null);
                driver.execute(null, "CREATE TABLE FavoriteWay (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    start TEXT NOT NULL,\n    finish TEXT NOT NULL,\n    name TEXT NOT NULL,\n    userIndex INTEGER\n)", 0, null);
                driver.execute(null, "INSERT INTO FavoriteWay(id, cityId, start, finish, name, userIndex)\nSELECT id, cityId, placeFrom, placeTo, name, positionAtList FROM FavoriteWayDB", 0, null);
                driver.execute(null, "DROP TABLE FavoriteWayDB", 0, null);
                driver.execute(null, "CREATE TABLE RecentWay (\n    id TEXT NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    start TEXT NOT NULL,\n    finish TEXT NOT NULL,\n    name TEXT NOT NULL,\n    searchTime INTEGER NOT NULL\n)", 0, null);
                driver.execute(null, "INSERT INTO RecentWay(id, cityId, start, finish, name, searchTime)\nSELECT id, cityId, placeFrom, placeTo, name, searchTime FROM RecentWayDB", 0, null);
                driver.execute(null, "DROP TABLE RecentWayDB", 0, null);
                // StaticMap has no older table to copy from, so it starts empty.
                driver.execute(null, "CREATE TABLE StaticMap (\n    id TEXT NOT NULL PRIMARY KEY,\n    remoteId INTEGER NOT NULL,\n    cityId INTEGER NOT NULL,\n    url TEXT NOT NULL,\n    name TEXT NOT NULL,\n    path TEXT,\n    selected INTEGER NOT NULL,\n    syncTime INTEGER\n)", 0, null);
                driver.execute(null, "CREATE TABLE TransitCard (\n    id Text NOT NULL PRIMARY KEY,\n    cityId INTEGER NOT NULL,\n    number Text NOT NULL,\n    name Text NOT NULL,\n    trips Text\n)", 0, null);
                // TransitCard is filled from TransportCardDB, with countOfTrips landing in the
                // nullable trips column.
                driver.execute(null, "INSERT INTO TransitCard(id, cityId, number, name, trips)\nSELECT id, cityId, number, name, countOfTrips FROM TransportCardDB", 0, null);
                driver.execute(null, "DROP TABLE TransportCardDB", 0, null);
            }
            if (oldVersion <= 5 && newVersion > 5) {
                // Adds the nullable timeZone column, which makes a migrated City match the one
                // createSchema builds.
                driver.execute(null, "ALTER TABLE City ADD timeZone INTEGER", 0, null);
            }
            return Unit.INSTANCE;
        }

        /**
         * Orders AfterVersion callbacks by ascending afterVersion for migrateWithCallbacks; it is
         * a raw Comparator that casts both arguments, so only AfterVersion objects can be
         * compared.
         */
        public static final class VersionComparator implements Comparator {
            @Override // java.util.Comparator
            public final int compare(Object obj, Object obj2) {
                // compareValues on the boxed Longs gives a negative, zero or positive result;
                // equal versions compare as 0, and sortedWith is stable, so such callbacks keep
                // their array order.
                return ComparisonsKt.compareValues(Long.valueOf(((AfterVersion) obj).getAfterVersion()), Long.valueOf(((AfterVersion) obj2).getAfterVersion()));
            }
        }
    }

    /**
     * Each getter returns the query object built once in the constructor, so repeated calls yield
     * the same instance.
     */
    @Override // database.AppDatabase
    public CityQueries getCityQueries() {
        return this.cityQueries;
    }

    @Override // database.AppDatabase
    public FavoritePlaceQueries getFavoritePlaceQueries() {
        return this.favoritePlaceQueries;
    }

    @Override // database.AppDatabase
    public FavoriteScheduleQueries getFavoriteScheduleQueries() {
        return this.favoriteScheduleQueries;
    }

    @Override // database.AppDatabase
    public FavoriteRouteQueries getFavoriteRouteQueries() {
        return this.favoriteRouteQueries;
    }

    @Override // database.AppDatabase
    public TransitCardQueries getTransitCardQueries() {
        return this.transitCardQueries;
    }

    @Override // database.AppDatabase
    public CountryQueries getCountryQueries() {
        return this.countryQueries;
    }

    @Override // database.AppDatabase
    public RecentWayQueries getRecentWayQueries() {
        return this.recentWayQueries;
    }

    @Override // database.AppDatabase
    public FavoriteStopQueries getFavoriteStopQueries() {
        return this.favoriteStopQueries;
    }

    @Override // database.AppDatabase
    public FavoriteWayQueries getFavoriteWayQueries() {
        return this.favoriteWayQueries;
    }

    @Override // database.AppDatabase
    public StaticMapQueries getStaticMapQueries() {
        return this.staticMapQueries;
    }

    /**
     * Exposes the BankCard queries under the misc name that AppDatabase declares.
     */
    @Override // database.AppDatabase
    public BankCardQueries getMiscQueries() {
        return this.miscQueries;
    }
}
