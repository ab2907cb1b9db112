/*
 * Reads and writes rows of the City table through a SQLDelight driver, converting between SQL
 * columns and City fields with the column adapters held in cityAdapter. Writes bind each City
 * field to a positional parameter, run the statement, then call notifyQueries so that queries
 * listening on the "City" table are told to refresh. Reads build Query objects: selectAll goes
 * through the library's Query factory, while selectById uses the inner CityQuery, which binds the
 * id each time it executes. Both read paths decode a row column by column and pass the fourteen
 * values to a mapper, which by default builds a City.
 */
package app.data;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.Query;
import app.geo.Coordinate;

import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import java.util.List;

import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CityQueries extends TransacterImpl {
    /**
     * Every encode and decode in this class goes through these adapters, so their types must line
     * up with the casts used when binding and when building a City.
     */
    private final City.CityAdapter cityAdapter;

    /**
     * Both arguments must be non-null; checkNotNullParameter throws otherwise, though the driver
     * has already been handed to TransacterImpl by then.
     */
    public CityQueries(SqlDriver driver, City.CityAdapter cityAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(cityAdapter, "CityAdapter");
        this.cityAdapter = cityAdapter;
    }

    /**
     * Keeps the requested id until execute runs, so every execution of the same query object binds
     * the same id again.
     */
    private final class CityQuery extends Query<Object> {
        private final int cityId;
        public CityQuery(int cityId, Function1 mapper) {
            super(mapper);
            this.cityId = cityId;
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            SqlDriver driver = CityQueries.this.getDriver();
            // Fixed number that tells the driver which statement this is; it differs from the
            // insert, delete and selectAll identifiers.
            Integer identifier = 2116426366;
            CityQueries queries = CityQueries.this;
            // One parameter is declared, and the binder fills index 0 with the encoded id; the
            // mapper turns each row into the caller's result type.
            return driver.executeQuery(
                    identifier,
                    "SELECT City.id, City.countryId, City.key, City.name, City.gps, City.schedule, " +
                            "City.currency, City.routesCount, City.center, City.zoomCenter, City.zoomBound, " +
                            "City.defaultLang, City.langs, City.timeZone FROM City WHERE id = ?",
                    mapper,
                    1,
                    statement -> bindCityId(queries, this, (SqlPreparedStatement) statement)
            );
        }

        @Override
        public void addListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Registers only for the City table, the same name that insert and deleteAll emit, so
            // those writes reach this listener.
            CityQueries.this.getDriver().addListener(new String[]{"City"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            CityQueries.this.getDriver().removeListener(new String[]{"City"}, listener);
        }

        @Override
        public String toString() {
            return "City.sq:get";
        }
    }

    public void insert(City city) {
        Intrinsics.checkNotNullParameter(city, "City");
        // INSERT OR REPLACE means a City whose id already exists replaces that row instead of
        // failing; the fourteen parameters are filled in column order by bindCity.
        getDriver().execute(
                403605137,
                "INSERT OR REPLACE INTO City (id, countryId, key, name, gps, schedule, " +
                        "currency, routesCount, center, zoomCenter, zoomBound, " +
                        "defaultLang, langs, timeZone) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                14,
                statement -> bindCity(this, city, (SqlPreparedStatement) statement)
        );
        // Runs only after the statement has executed, so listeners re-query data that already
        // holds the new row; the identifier matches the one given to execute.
        notifyQueries(403605137, emit -> notifyCityListeners((Function1) emit));
    }

    public void deleteAll() {
        // Runs the statement through the driver's default-argument form, without bound parameters
        getDriver().execute(-1932257419, "DELETE FROM City", 0, null);
        // Called whether or not any row was deleted, so City listeners hear of every deleteAll.
        notifyQueries(-1932257419, emit -> notifyCity((Function1) emit));
    }

    /**
     * Each decoded value is cast to the type newCityCopy takes, so the adapters must decode id,
     * countryId, routesCount and zoomBound to Integer, center to Coordinate and langs to a List,
     * or a ClassCastException is thrown when a row is read. An empty table gives no rows.
     */
    public Query<City> selectAll() {
        return (Query) selectAllMapped((id, countryId, key, name, gps, schedule,
                                currency, routesCount, center, zoomCenter,
                                zoomBound, defaultLang, langs, timeZone) ->
                newCityCopy((Integer)id, (Integer)countryId, (String)key, (String)name,
                        (Boolean)gps, (Boolean)schedule, (String)currency,
                        (Integer)routesCount, (Coordinate)center, (Double)zoomCenter,
                        (Integer)zoomBound, (String)defaultLang, (List)langs,
                        (Integer)timeZone));
    }

    /**
     * Watches only the City table and binds no parameters; the SQL has no ORDER BY, so rows come
     * in whatever order the database returns them.
     */
    public Query selectAllMapped(Function14 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return QueryKt.Query(
                1184860790,
                new String[]{"City"},
                getDriver(),
                "City.sq",
                "list",
                "SELECT City.id, City.countryId, City.key, City.name, City.gps, " +
                        "City.schedule, City.currency, City.routesCount, City.center, " +
                        "City.zoomCenter, City.zoomBound, City.defaultLang, City.langs, " +
                        "City.timeZone FROM City",
                cursor -> mapSelectAllRow(mapper, this, (SqlCursor) cursor)
        );
    }

    /**
     * The mapper decides what each row becomes, so the Query<City> type only holds when the mapper
     * returns a City.
     */
    public Query<City> queryById(int cityId, Function14 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return (Query) new CityQuery(cityId, cursor -> mapCityRow(mapper, this, (SqlCursor) cursor));
    }

    /**
     * Same casts and non-null checks as selectAll, through newCity; when no row has this id, the
     * query yields no row.
     */
    public Query<City> selectById(int cityId) {
        return (Query) queryById(cityId, (id, countryId, key, name, gps, schedule,
                                  currency, routesCount, center, zoomCenter,
                                  zoomBound, defaultLang, langs, timeZone) ->
                newCity((Integer)id, (Integer)countryId, (String)key, (String)name,
                        (Boolean)gps, (Boolean)schedule, (String)currency,
                        (Integer)routesCount, (Coordinate)center, (Double)zoomCenter,
                        (Integer)zoomBound, (String)defaultLang, (List)langs,
                        (Integer)timeZone));
    }


    private static Object mapCityRow(Function14 mapper, CityQueries queries, SqlCursor cursor) {
        // SQL integers come back as Long, and the id adapter converts them to the column's own
        // type. Intrinsics.e fails at once on a null, since every column except timeZone must be
        // non-null.
        Long idValue = cursor.getLong(0);
        Intrinsics.checkNotNull(idValue);
        Object id = queries.cityAdapter.getIdAdapter()
                .decode(idValue);
        Long countryIdValue = cursor.getLong(1);
        Intrinsics.checkNotNull(countryIdValue);
        Object countryId = queries.cityAdapter.getCountryIdAdapter()
                .decode(countryIdValue);
        String key = cursor.getString(2);
        Intrinsics.checkNotNull(key);
        String name = cursor.getString(3);
        Intrinsics.checkNotNull(name);
        Boolean gps = cursor.getBoolean(4);
        Intrinsics.checkNotNull(gps);
        Boolean schedule = cursor.getBoolean(5);
        Intrinsics.checkNotNull(schedule);
        String currency = cursor.getString(6);
        Intrinsics.checkNotNull(currency);
        Long routesCountValue = cursor.getLong(7);
        Intrinsics.checkNotNull(routesCountValue);
        Object routesCount = queries.cityAdapter.getRoutesCountAdapter()
                .decode(routesCountValue);
        String centerValue = cursor.getString(8);
        Intrinsics.checkNotNull(centerValue);
        Object center = queries.cityAdapter.getCenterAdapter()
                .decode(centerValue);
        Double zoomCenter = cursor.getDouble(9);
        Intrinsics.checkNotNull(zoomCenter);
        Long zoomBoundValue = cursor.getLong(10);
        Intrinsics.checkNotNull(zoomBoundValue);
        Object zoomBound = queries.cityAdapter.getZoomBoundAdapter()
                .decode(zoomBoundValue);
        String defaultLang = cursor.getString(11);
        Intrinsics.checkNotNull(defaultLang);
        String langsValue = cursor.getString(12);
        Intrinsics.checkNotNull(langsValue);
        Object langs = queries.cityAdapter.getLangsAdapter()
                .decode(langsValue);

        // timeZone is the one nullable column: a SQL NULL stays null, otherwise the adapter
        // decodes the long and its result, which must be a Number, is narrowed with intValue().
        Number timeZoneLong = cursor.getLong(13);
        Integer timeZone = timeZoneLong != null ?
                ((Number)queries.cityAdapter.getTimeZoneAdapter()
                        .decode(timeZoneLong.longValue())).intValue() : null;

        // Values reach the mapper in the SELECT's column order, which has to stay in step with the
        // column list in the SQL text.
        return mapper.invoke(id, countryId, key, name, gps, schedule,
                currency, routesCount, center, zoomCenter,
                zoomBound, defaultLang, langs, timeZone);
    }

    /**
     * Checks the reference arguments again, so a mapper given a null among them fails naming that
     * field; timeZone is the only reference argument allowed to be null.
     */
    private static City newCity(int id, int countryId, String key, String name,
                               boolean gps, boolean schedule, String currency,
                               int routesCount, Coordinate center,
                               double zoomCenter, int zoomBound,
                               String defaultLang, List langs,
                               Integer timeZone) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        Intrinsics.checkNotNullParameter(langs, "langs");

        return new City(id, countryId, key, name, gps, schedule, currency,
                routesCount, center, zoomCenter, zoomBound, defaultLang, langs, timeZone);
    }

    /**
     * Parameter i is the i-th column of the INSERT, indices 0 to 13; encoded results are cast to
     * Long or String, so each adapter must encode to the matching SQL type.
     */
    private static Unit bindCity(CityQueries queries, City city, SqlPreparedStatement statement) {
        statement.bindLong(0, (Long)queries.cityAdapter.getIdAdapter().encode(city.getId()));
        statement.bindLong(1, (Long)queries.cityAdapter.getCountryIdAdapter().encode(city.getCountryId()));
        statement.bindString(2, city.getKey());
        statement.bindString(3, city.getName());
        statement.bindBoolean(4, city.getGps());
        statement.bindBoolean(5, city.getSchedule());
        statement.bindString(6, city.getCurrency());
        statement.bindLong(7, (Long)queries.cityAdapter.getRoutesCountAdapter().encode(city.getRoutesCount()));
        statement.bindString(8, (String)queries.cityAdapter.getCenterAdapter().encode(city.getCenter()));
        statement.bindDouble(9, city.getZoomCenter());
        statement.bindLong(10, (Long)queries.cityAdapter.getZoomBoundAdapter().encode(city.getZoomBound()));
        statement.bindString(11, city.getDefaultLang());
        statement.bindString(12, (String)queries.cityAdapter.getLangsAdapter().encode(city.getLangs()));

        // A null timeZone is bound as SQL NULL without calling its adapter; otherwise the
        // adapter's Number result is widened to long.
        Long timeZoneDb = null;
        if (city.getTimeZone() != null) {
            timeZoneDb = ((Number)queries.cityAdapter.getTimeZoneAdapter()
                    .encode(city.getTimeZone().intValue())).longValue();
        }
        statement.bindLong(13, timeZoneDb);
        return Unit.INSTANCE;
    }

    /**
     * Decodes a selectAll row exactly as mapCityRow decodes a by-id row, because both SELECTs list
     * the same columns in the same order.
     */
    private static Object mapSelectAllRow(Function14 mapper, CityQueries queries, SqlCursor cursor) {
        Long idValue = cursor.getLong(0);
        Intrinsics.checkNotNull(idValue);
        Object id = queries.cityAdapter.getIdAdapter()
                .decode(idValue);
        Long countryIdValue = cursor.getLong(1);
        Intrinsics.checkNotNull(countryIdValue);
        Object countryId = queries.cityAdapter.getCountryIdAdapter()
                .decode(countryIdValue);
        String key = cursor.getString(2);
        Intrinsics.checkNotNull(key);
        String name = cursor.getString(3);
        Intrinsics.checkNotNull(name);
        Boolean gps = cursor.getBoolean(4);
        Intrinsics.checkNotNull(gps);
        Boolean schedule = cursor.getBoolean(5);
        Intrinsics.checkNotNull(schedule);
        String currency = cursor.getString(6);
        Intrinsics.checkNotNull(currency);
        Long routesCountValue = cursor.getLong(7);
        Intrinsics.checkNotNull(routesCountValue);
        Object routesCount = queries.cityAdapter.getRoutesCountAdapter()
                .decode(routesCountValue);
        String centerValue = cursor.getString(8);
        Intrinsics.checkNotNull(centerValue);
        Object center = queries.cityAdapter.getCenterAdapter()
                .decode(centerValue);
        Double zoomCenter = cursor.getDouble(9);
        Intrinsics.checkNotNull(zoomCenter);
        Long zoomBoundValue = cursor.getLong(10);
        Intrinsics.checkNotNull(zoomBoundValue);
        Object zoomBound = queries.cityAdapter.getZoomBoundAdapter()
                .decode(zoomBoundValue);
        String defaultLang = cursor.getString(11);
        Intrinsics.checkNotNull(defaultLang);
        String langsValue = cursor.getString(12);
        Intrinsics.checkNotNull(langsValue);
        Object langs = queries.cityAdapter.getLangsAdapter()
                .decode(langsValue);

        Number timeZoneLong = cursor.getLong(13);
        Integer timeZone = timeZoneLong != null ?
                ((Number)queries.cityAdapter.getTimeZoneAdapter()
                        .decode(timeZoneLong.longValue())).intValue() : null;

        return mapper.invoke(id, countryId, key, name, gps, schedule,
                currency, routesCount, center, zoomCenter,
                zoomBound, defaultLang, langs, timeZone);
    }

    /**
     * Emits the City table name from inside notifyQueries, which is how listeners registered for
     * City learn of a deleteAll.
     */
    private static Unit notifyCity(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("City");
        return Unit.INSTANCE;
    }

    /**
     * Same emission as notifyCity, used after insert.
     */
    private static Unit notifyCityListeners(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("City");
        return Unit.INSTANCE;
    }

    private static City newCityCopy(int id, int countryId, String key, String name,
                                        boolean gps, boolean schedule, String currency,
                                        int routesCount, Coordinate center,
                                        double zoomCenter, int zoomBound,
                                        String defaultLang, List langs,
                                        Integer timeZone) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        Intrinsics.checkNotNullParameter(langs, "langs");

        return new City(id, countryId, key, name, gps, schedule, currency,
                routesCount, center, zoomCenter, zoomBound, defaultLang, langs, timeZone);
    }

    /**
     * Encodes the lookup id with the same adapter insert uses for the id column, so the bound
     * value matches how the row was stored.
     */
    private static Unit bindCityId(CityQueries queries, CityQuery query, SqlPreparedStatement statement) {
        statement.bindLong(0, (Long)queries.cityAdapter.getIdAdapter().encode(query.cityId));
        return Unit.INSTANCE;
    }

    /**
     * Static accessors that return an instance's adapter and driver for code holding a CityQueries
     * reference.
     */
    public static final City.CityAdapter cityAdapterOf(CityQueries queries) { return queries.cityAdapter; }
    public static final SqlDriver driverOf(CityQueries queries) { return queries.getDriver(); }
}
