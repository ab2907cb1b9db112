/*
 * Opens a SQLDelight database whose six query objects share one SqlDriver, and carries the schema
 * that creates or upgrades the tables behind them. The constructor builds AlertQueries,
 * MessageQueries, PlaceQueries, RouteQueries, StopQueries and TransportQueries over the same
 * driver, each with its own adapter, and the getters hand them out. TransacterImpl receives that
 * driver too and supplies the transaction methods. The nested Schema singleton reports version 5
 * and builds the version-5 tables on an empty database. On upgrade it runs numbered SQL steps,
 * pausing between them for any AfterVersion callbacks in ascending version order.
 */
package app.db;

import kotlin.Unit;
import app.database.QueryResults;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.AfterVersion;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import app.data.Alert;
import app.data.AlertQueries;
import app.data.Message;
import app.data.MessageQueries;
import app.data.Place;
import app.data.PlaceQueries;
import app.data.Route;
import app.data.RouteQueries;
import app.data.Stop;
import app.data.StopQueries;
import app.data.Transport;
import app.data.TransportQueries;


import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The class is package-private, so outside code reaches it through the app.pages2.AppDatabase
 * interface it implements. That interface is written in full because this class has the same
 * simple name.
 */
final class AppDatabase extends TransacterImpl implements app.pages2.AppDatabase {
    /**
     * These fields are set once in the constructor and never reassigned, so each getter returns
     * the same object on every call.
     */
    private final AlertQueries alertQueries;
    private final MessageQueries messageQueries;
    private final PlaceQueries placeQueries;
    private final RouteQueries routeQueries;
    private final StopQueries stopQueries;
    private final TransportQueries transportQueries;

    public AppDatabase(
            final SqlDriver driver,
            final Alert.AlertAdapters AlertAdapter,
            final Message.MessageAdapters MessageAdapter,
            final Place.PlaceAdapter PlaceAdapter,
            final Route.RouteAdapter RouteAdapter,
            final Stop.StopAdapter StopAdapter,
            final Transport.Adapters TransportAdapter
    ) {
        // TransacterImpl gets the same driver that every query object below receives, so
        // transactions and queries all go through one driver.
        super(driver);
        // Each query object gets the shared driver and the adapter for its own table, in the order
        // the parameters are declared.
        this.alertQueries = new AlertQueries(driver, AlertAdapter);
        this.messageQueries = new MessageQueries(driver, MessageAdapter);
        this.placeQueries = new PlaceQueries(driver, PlaceAdapter);
        this.routeQueries = new RouteQueries(driver, RouteAdapter);
        this.stopQueries = new StopQueries(driver, StopAdapter);
        this.transportQueries = new TransportQueries(driver, TransportAdapter);
    }

    /**
     * Like the other five getters, this returns the field built in the constructor; no query
     * object is created lazily.
     */
    @Override
    public AlertQueries getAlertQueries() {
        return this.alertQueries;
    }

    @Override
    public TransportQueries getTransportQueries() {
        return this.transportQueries;
    }

    @Override
    public RouteQueries getRouteQueries() {
        return this.routeQueries;
    }

    @Override
    public MessageQueries getMessageQueries() {
        return this.messageQueries;
    }

    @Override
    public PlaceQueries getPlaceQueries() {
        return this.placeQueries;
    }

    @Override
    public StopQueries getStopQueries() {
        return this.stopQueries;
    }

    /**
     * The Schema object holds no state, and its private constructor and the static block at the
     * end make INSTANCE the only Schema.
     */
    public static final class Schema implements SqlSchema {
        public static final Schema INSTANCE;

        private Schema() {
        }

        /**
         * Step k runs only when oldVersion <= k and newVersion > k, so one call applies every step
         * from oldVersion up to newVersion - 1, in code order. For example, oldVersion 2 and
         * newVersion 4 run steps 2 and 3 and skip steps 1 and 4. Equal versions run nothing. The
         * method returns Unit.INSTANCE as its Kotlin Unit value.
         */
        private final Object applyMigrations(final SqlDriver driver, long oldVersion, long newVersion) {

            if (oldVersion <= 1L && newVersion > 1L) {
                // Each statement goes to driver.execute with a null identifier and 0 parameters,
                // so it runs as plain SQL with nothing bound. Step 1 adds the MessageDB table.
                driver.execute(null, "CREATE TABLE MessageDB (\n    id INTEGER NOT NULL PRIMARY KEY,\n    startTime INTEGER NOT NULL,\n    endTime INTEGER NOT NULL,\n    header TEXT NOT NULL,\n    description TEXT NOT NULL,\n    url TEXT NOT NULL,\n    alreadyShowAtScreen INTEGER NOT NULL\n)", 0, null);
            }
            if (oldVersion <= 2L && newVersion > 2L) {
                // Because the new column has DEFAULT 1, SQLite gives every existing ValvoTor row
                // withTransfers = 1.
                driver.execute(null, "ALTER TABLE ValvoTor ADD COLUMN withTransfers INTEGER DEFAULT 1", 0, null);
            }
            // Replaces ValvoTor without copying its rows, so the old settings are lost.
            if (oldVersion <= 3L && newVersion > 3L) {
                driver.execute(null, "DROP TABLE ValvoTor", 0, null);
                driver.execute(null, "CREATE TABLE ValvoTorDb (\n    id INTEGER NOT NULL PRIMARY KEY,\n    withTransfers INTEGER NOT NULL,\n    compileSearchType TEXT NOT NULL,\n    compileTransportFilter Text\n)", 0, null);
            }
            if (oldVersion <= 4L && newVersion > 4L) {
                // Step 4 moves each surviving table to its final name. For each table it creates
                // the new one, copies the rows with INSERT ... SELECT, and only then drops the
                // source, since dropping first would lose the rows. Alerts rename columns on the
                // way: activePeriod becomes periods, informEntity becomes entities, header becomes
                // title, description becomes body, and navigationMenuShow becomes review.
                driver.execute(null, "CREATE TABLE Alert (\n    id INTEGER NOT NULL PRIMARY KEY,\n    periods TEXT NOT NULL,\n    entities TEXT NOT NULL,\n    cause TEXT NOT NULL,\n    effect TEXT NOT NULL,\n    title TEXT NOT NULL,\n    body TEXT NOT NULL,\n    url TEXT NOT NULL,\n    review INTEGER NOT NULL\n)", 0, null);
                driver.execute(null, "INSERT INTO Alert(id, periods, entities, cause, effect, title, body, url, review)\nSELECT id, activePeriod, informEntity, cause, effect, header, description, url, navigationMenuShow FROM AlertDb", 0, null);
                driver.execute(null, "DROP TABLE AlertDb", 0, null);
                // CitySettingsDb and the ValvoTorDb from step 3 are dropped with no copy, so their
                // rows do not survive step 4.
                driver.execute(null, "DROP TABLE CitySettingsDb", 0, null);
                driver.execute(null, "DROP TABLE ValvoTorDb", 0, null);
                driver.execute(null, "CREATE TABLE Message (\n    id INTEGER NOT NULL PRIMARY KEY,\n    start INTEGER NOT NULL,\n    finish INTEGER NOT NULL,\n    title TEXT NOT NULL,\n    body TEXT NOT NULL,\n    url TEXT NOT NULL,\n    review INTEGER NOT NULL\n)", 0, null);
                // The MessageDB rows from step 1 are carried over as follows: startTime becomes
                // start, endTime becomes finish, header becomes title, description becomes body,
                // and alreadyShowAtScreen becomes review.
                driver.execute(null, "INSERT INTO Message(id, start, finish, title, body, url, review)\nSELECT id, startTime, endTime, header, description, url, alreadyShowAtScreen FROM MessageDB", 0, null);
                driver.execute(null, "DROP TABLE MessageDB", 0, null);
                driver.execute(null, "CREATE TABLE Place (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    address TEXT NOT NULL,\n    location TEXT NOT NULL\n)", 0, null);
                driver.execute(null, "INSERT INTO Place(id, name, address, location)\nSELECT id, name, address, location FROM PlaceDB", 0, null);
                driver.execute(null, "DROP TABLE PlaceDB", 0, null);
                driver.execute(null, "CREATE TABLE Route (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    shortDesc TEXT NOT NULL,\n    color TEXT NOT NULL,\n    colorLine TEXT NOT NULL,\n    distance REAL NOT NULL,\n    price REAL NOT NULL,\n    interval TEXT NOT NULL,\n    workTime TEXT NOT NULL,\n    days INTEGER NOT NULL,\n    agencies TEXT NOT NULL,\n    transportId INTEGER NOT NULL,\n    calendars TEXT NOT NULL,\n    gps INTEGER NOT NULL,\n    sch INTEGER NOT NULL,\n    night INTEGER NOT NULL,\n    circle INTEGER NOT NULL,\n    disabled INTEGER NOT NULL,\n    speed REAL NOT NULL,\n    schema TEXT NOT NULL,\n    nearByFilter INTEGER NOT NULL\n)", 0, null);
                // Only lineColor is renamed, to colorLine; every other Route column keeps its name
                // and position.
                driver.execute(null, "INSERT INTO Route(id, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter)\nSELECT id, name, shortDesc, color, lineColor, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter FROM RouteDB", 0, null);
                driver.execute(null, "DROP TABLE RouteDB", 0, null);
                // StaticMapDB is dropped and no replacement table is created for it.
                driver.execute(null, "DROP TABLE StaticMapDB", 0, null);
                driver.execute(null, "CREATE TABLE Stop (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    location TEXT NOT NULL,\n    routes TEXT NOT NULL\n)", 0, null);
                driver.execute(null, "INSERT INTO Stop(id, name, location, routes)\nSELECT id, name, location, routes FROM StopDB", 0, null);
                driver.execute(null, "DROP TABLE StopDB", 0, null);
                driver.execute(null, "CREATE TABLE Transport (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    key TEXT NOT NULL,\n    color TEXT,\n    userIndex INTEGER NOT NULL,\n    speed REAL NOT NULL,\n    isSuburban INTEGER NOT NULL\n)", 0, null);
                // indexNumber becomes userIndex. Transport.color is the only nullable column
                // created in step 4. Any NULL read from a source column that feeds a NOT NULL
                // target makes its INSERT fail.
                driver.execute(null, "INSERT INTO Transport(id, name, key, color, userIndex, speed, isSuburban)\nSELECT id, name, key, color, indexNumber, speed, isSuburban FROM TransportDB", 0, null);
                driver.execute(null, "DROP TABLE TransportDB", 0, null);
            }

            return Unit.INSTANCE;
        }

        @Override
        public QueryResult migrate(SqlDriver driver, long oldVersion, long newVersion, AfterVersion[] callbacks) {
            // Upgrades through migrateWithCallbacks and hands the Unit result to QueryResults.box
            // to produce the QueryResult that SqlSchema requires.
            return QueryResults.box(migrateWithCallbacks(driver, oldVersion, newVersion, callbacks));
        }

        @Override
        public QueryResult create(SqlDriver driver) {
            // Builds the tables through createSchema and boxes the Unit result the same way
            // migrate does.
            return QueryResults.box(createSchema(driver));
        }

        @Override
        public long getVersion() {
            // This value is the highest step in applyMigrations plus one, since step 4 brings a
            // database to version 5. Version 5 is also the layout that createSchema builds.
            return 5L;
        }

        /**
         * Builds the version-5 tables directly, without running the steps. Each CREATE statement
         * has the same text as in step 4, so a fresh database and an upgraded one end with
         * identical tables.
         */
        public Object createSchema(final SqlDriver driver) {
            driver.execute(null, "CREATE TABLE Alert (\n    id INTEGER NOT NULL PRIMARY KEY,\n    periods TEXT NOT NULL,\n    entities TEXT NOT NULL,\n    cause TEXT NOT NULL,\n    effect TEXT NOT NULL,\n    title TEXT NOT NULL,\n    body TEXT NOT NULL,\n    url TEXT NOT NULL,\n    review INTEGER NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE Message (\n    id INTEGER NOT NULL PRIMARY KEY,\n    start INTEGER NOT NULL,\n    finish INTEGER NOT NULL,\n    title TEXT NOT NULL,\n    body TEXT NOT NULL,\n    url TEXT NOT NULL,\n    review INTEGER NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE Place (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    address TEXT NOT NULL,\n    location TEXT NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE Route (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    shortDesc TEXT NOT NULL,\n    color TEXT NOT NULL,\n    colorLine TEXT NOT NULL,\n    distance REAL NOT NULL,\n    price REAL NOT NULL,\n    interval TEXT NOT NULL,\n    workTime TEXT NOT NULL,\n    days INTEGER NOT NULL,\n    agencies TEXT NOT NULL,\n    transportId INTEGER NOT NULL,\n    calendars TEXT NOT NULL,\n    gps INTEGER NOT NULL,\n    sch INTEGER NOT NULL,\n    night INTEGER NOT NULL,\n    circle INTEGER NOT NULL,\n    disabled INTEGER NOT NULL,\n    speed REAL NOT NULL,\n    schema TEXT NOT NULL,\n    nearByFilter INTEGER NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE Stop (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    location TEXT NOT NULL,\n    routes TEXT NOT NULL\n)", 0, null);
            driver.execute(null, "CREATE TABLE Transport (\n    id INTEGER NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    key TEXT NOT NULL,\n    color TEXT,\n    userIndex INTEGER NOT NULL,\n    speed REAL NOT NULL,\n    isSuburban INTEGER NOT NULL\n)", 0, null);
            return Unit.INSTANCE;
        }

        /**
         * Keeps the callbacks with oldVersion <= afterVersion < newVersion and sorts them by
         * afterVersion. For each one it migrates to afterVersion + 1, runs the block, and moves
         * oldVersion there. Example: with oldVersion 1, newVersion 5 and callbacks at 3 and 2,
         * steps 1 and 2 run, then callback 2. Step 3 runs next, then callback 3, and the final
         * call applies step 4.
         */
        public Object migrateWithCallbacks(final SqlDriver driver, long oldVersion, long newVersion, final AfterVersion... callbacks) {
            final Collection<AfterVersion> applicable = new ArrayList<>();

            for (final AfterVersion element : callbacks) {

                // A callback below oldVersion, or at or above newVersion, is dropped. Two
                // callbacks at the same version both stay. For the second one, the migration call
                // finds oldVersion already at its target, runs no step, and then runs its block.
                if (oldVersion <= element.getAfterVersion() && element.getAfterVersion() < newVersion) {
                    applicable.add(element);
                }
            }

            // Migrate up to each callback's version, run the callback, then continue from there
            for (final AfterVersion callback : (List<AfterVersion>) CollectionsKt.sortedWith(applicable, new VersionComparator())) {
                // The target is afterVersion + 1 because step k runs only when the target is above
                // k. So the callback runs after step afterVersion has been applied.
                INSTANCE.applyMigrations(driver, oldVersion, callback.getAfterVersion() + 1L);
                callback.getBlock().invoke(driver);
                oldVersion = callback.getAfterVersion() + 1L;
            }

            // This is skipped when the callbacks already brought oldVersion to newVersion, or when
            // no upgrade was asked for.
            if (oldVersion < newVersion) {
                applyMigrations(driver, oldVersion, newVersion);
            }

            return Unit.INSTANCE;
        }

        static {
            // Class initialisation creates the single Schema that INSTANCE exposes.
            Schema schema = new Schema();
            INSTANCE = schema;
        }
    }
}
