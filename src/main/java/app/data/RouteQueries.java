/*
 * Reads and writes the Route table through SQLDelight, turning each 21-column row into a Route and
 * back. Every select method has a plain form and a Mapped form. The plain form passes a mapper
 * that builds a Route, and the Mapped form reads the columns by position, decodes id, days and
 * transportId through the shared RouteAdapter, and hands all 21 values to the mapper. Queries
 * listen on the "Route" table, and each write method runs its statement and then calls
 * notifyQueries with "Route", so live queries re-run after any change. Fixed-shape SQL gets a
 * numeric identifier, while IN-list SQL built per call passes none.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Extends TransacterImpl, so every method here uses the inherited driver and notification
 * plumbing, and callers can wrap several calls in one transaction.
 */
public final class RouteQueries extends TransacterImpl {
    /**
     * Holds the column adapters for id, days and transportId. Every read decodes those three
     * columns through it, and every write encodes them, so stored and in-memory forms stay in
     * step.
     */
    private final Route.RouteAdapter adapter;

    public RouteQueries(@NotNull SqlDriver driver, @NotNull Route.RouteAdapter adapter) {
        super(driver);

        Intrinsics.checkNotNullParameter(driver, "driver");
        // The label "RouteAdapter" is only the name reported if a null adapter is passed; the
        // check runs after super(driver) because Java requires the super call first.
        Intrinsics.checkNotNullParameter(adapter, "RouteAdapter");
        this.adapter = adapter;

    }

    /**
     * Returns a live Query over every row, in no stated order, built by giving selectAllMapped a
     * mapper that assembles a Route.
     */
    @NotNull
    public final Query<Route> selectAll() {
        return (Query) selectAllMapped(new Function21<Integer, String, String, String, String, Double, Double, String, String, Integer, String, Integer, String, Boolean, Boolean, Boolean, Boolean, Boolean, Double, String, Boolean, Route>() {
            @Override
            public Route invoke(Integer id, String name, String shortDesc, String color, String colorLine, Double distance, Double price, String interval, String workTime, Integer days, String agencies, Integer transportId, String calendars, Boolean gps, Boolean sch, Boolean night, Boolean circle, Boolean disabled, Double speed, String schema, Boolean nearByFilter) {

                // The nine String columns are checked before the constructor runs, so a null slips
                // through only for the other parameters, which the cursor step has already
                // rejected.
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
                Intrinsics.checkNotNullParameter(color, "color");
                Intrinsics.checkNotNullParameter(colorLine, "colorLine");
                Intrinsics.checkNotNullParameter(interval, "interval");
                Intrinsics.checkNotNullParameter(workTime, "workTime");
                Intrinsics.checkNotNullParameter(agencies, "agencies");
                Intrinsics.checkNotNullParameter(calendars, "calendars");
                Intrinsics.checkNotNullParameter(schema, "schema");
                // Arguments follow the SELECT column order exactly. Reordering columns in the SQL
                // without matching here and in the cursor lambda would put values into the wrong
                // fields.
                return new Route(
                        id, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
            }
        });
    }

    /**
     * Accepts a raw Function21 so callers can build any row type. Its arguments arrive in SELECT
     * order, and id, days and transportId are passed as whatever the adapters decode.
     */
    @NotNull
    public final Query<Route> selectAllMapped(@NotNull final Function21 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");

        // The number identifies this fixed SQL so the driver can reuse its statement. "Route" is
        // the table whose changes re-run the query, and "Route.sq" and "list" only label the
        // query.
        return (Query) QueryKt.Query(
                612951478,
                new String[]{"Route"},
                getDriver(),
                "Route.sq",
                "list",
                "SELECT Route.id, Route.name, Route.shortDesc, Route.color, Route.colorLine, Route.distance, Route.price, Route.interval, Route.workTime, Route.days, Route.agencies, Route.transportId, Route.calendars, Route.gps, Route.sch, Route.night, Route.circle, Route.disabled, Route.speed, Route.schema, Route.nearByFilter FROM Route",
                new Function1<SqlCursor, Object>() {
                    @Override
                    public Object invoke(SqlCursor cursor) {

                        // Runs once per row. Each column is read by its position in the SELECT
                        // list, from 0 to 20, and a NULL in any column stops the row with a failed
                        // null check rather than yielding a partial Route.
                        Intrinsics.checkNotNullParameter(cursor, "cursor");
                        // The adapter getter is called for each row, so the adapter object can
                        // hand out a different ColumnAdapter over time and each row uses the
                        // current one.
                        ColumnAdapter idAdapter = adapter.getIdAdapter();
                        Long idValue = cursor.getLong(0);
                        Intrinsics.checkNotNull(idValue);
                        // The raw long from column 0 becomes the in-memory id only through the
                        // adapter. For example, a stored 42 reaches the mapper as whatever
                        // idAdapter.decode(42L) returns.
                        Object routeId = idAdapter.decode(idValue);
                        String name = cursor.getString(1);
                        Intrinsics.checkNotNull(name);
                        String shortDesc = cursor.getString(2);
                        Intrinsics.checkNotNull(shortDesc);
                        String color = cursor.getString(3);
                        Intrinsics.checkNotNull(color);
                        String colorLine = cursor.getString(4);
                        Intrinsics.checkNotNull(colorLine);
                        Double distance = cursor.getDouble(5);
                        Intrinsics.checkNotNull(distance);
                        Double price = cursor.getDouble(6);
                        Intrinsics.checkNotNull(price);
                        String interval = cursor.getString(7);
                        Intrinsics.checkNotNull(interval);
                        String workTime = cursor.getString(8);
                        Intrinsics.checkNotNull(workTime);
                        // Column 9 (days) is stored as an integer and decoded by its own adapter,
                        // the same way as the id.
                        ColumnAdapter daysAdapter = adapter.getDaysAdapter();
                        Long daysValue = cursor.getLong(9);
                        Intrinsics.checkNotNull(daysValue);
                        Object days = daysAdapter.decode(daysValue);
                        String agencies = cursor.getString(10);
                        Intrinsics.checkNotNull(agencies);
                        // Column 11 (transportId) goes through the third adapter. All other
                        // columns are passed on exactly as the cursor returns them.
                        ColumnAdapter transportIdAdapter = adapter.getTransportIdAdapter();
                        Long transportIdValue = cursor.getLong(11);
                        Intrinsics.checkNotNull(transportIdValue);
                        Object transportId = transportIdAdapter.decode(transportIdValue);
                        String calendars = cursor.getString(12);
                        Intrinsics.checkNotNull(calendars);
                        // The driver returns booleans for columns 13 to 17 and 20 as Boolean
                        // objects, and each must be non-null, like every other column.
                        Boolean gps = cursor.getBoolean(13);
                        Intrinsics.checkNotNull(gps);
                        Boolean sch = cursor.getBoolean(14);
                        Intrinsics.checkNotNull(sch);
                        Boolean night = cursor.getBoolean(15);
                        Intrinsics.checkNotNull(night);
                        Boolean circle = cursor.getBoolean(16);
                        Intrinsics.checkNotNull(circle);
                        Boolean disabled = cursor.getBoolean(17);
                        Intrinsics.checkNotNull(disabled);
                        Double speed = cursor.getDouble(18);
                        Intrinsics.checkNotNull(speed);
                        String schema = cursor.getString(19);
                        Intrinsics.checkNotNull(schema);
                        Boolean nearByFilter = cursor.getBoolean(20);
                        Intrinsics.checkNotNull(nearByFilter);
                        // The mapper's return value becomes the row's element in the query result.
                        // Argument order here is the contract every Mapped caller relies on.
                        return mapper.invoke(
                                routeId, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
                    }
                });
    }

    /**
     * Same as selectAll, but limited to rows whose nearByFilter column equals 1, which
     * setNearByFilter marks and resetNearByFilter clears.
     */
    @NotNull
    public final Query<Route> selectNearByRoutes() {
        return (Query) selectNearByRoutesMapped(new Function21<Integer, String, String, String, String, Double, Double, String, String, Integer, String, Integer, String, Boolean, Boolean, Boolean, Boolean, Boolean, Double, String, Boolean, Route>() {
            @Override
            public Route invoke(Integer id, String name, String shortDesc, String color, String colorLine, Double distance, Double price, String interval, String workTime, Integer days, String agencies, Integer transportId, String calendars, Boolean gps, Boolean sch, Boolean night, Boolean circle, Boolean disabled, Double speed, String schema, Boolean nearByFilter) {

                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
                Intrinsics.checkNotNullParameter(color, "color");
                Intrinsics.checkNotNullParameter(colorLine, "colorLine");
                Intrinsics.checkNotNullParameter(interval, "interval");
                Intrinsics.checkNotNullParameter(workTime, "workTime");
                Intrinsics.checkNotNullParameter(agencies, "agencies");
                Intrinsics.checkNotNullParameter(calendars, "calendars");
                Intrinsics.checkNotNullParameter(schema, "schema");
                return new Route(
                        id, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
            }
        });
    }

    @NotNull
    public final Query<Route> selectNearByRoutesMapped(@NotNull final Function21 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");

        // The SQL filters with WHERE nearByFilter = 1, so only rows flagged by setNearByFilter
        // come back. A different identifier keeps its cached statement apart from the unfiltered
        // list.
        return (Query) QueryKt.Query(
                1327134542,
                new String[]{"Route"},
                getDriver(),
                "Route.sq",
                "filterList",
                "SELECT Route.id, Route.name, Route.shortDesc, Route.color, Route.colorLine, Route.distance, Route.price, Route.interval, Route.workTime, Route.days, Route.agencies, Route.transportId, Route.calendars, Route.gps, Route.sch, Route.night, Route.circle, Route.disabled, Route.speed, Route.schema, Route.nearByFilter FROM Route WHERE nearByFilter = 1",
                new Function1<SqlCursor, Object>() {
                    @Override
                    public Object invoke(SqlCursor cursor) {

                        Intrinsics.checkNotNullParameter(cursor, "cursor");
                        // The row decoding is the same as in selectAllMapped, column for column.
                        // Any change to the table shape must be made in every copy of this lambda.
                        ColumnAdapter idAdapter = adapter.getIdAdapter();
                        Long idValue = cursor.getLong(0);
                        Intrinsics.checkNotNull(idValue);
                        Object routeId = idAdapter.decode(idValue);
                        String name = cursor.getString(1);
                        Intrinsics.checkNotNull(name);
                        String shortDesc = cursor.getString(2);
                        Intrinsics.checkNotNull(shortDesc);
                        String color = cursor.getString(3);
                        Intrinsics.checkNotNull(color);
                        String colorLine = cursor.getString(4);
                        Intrinsics.checkNotNull(colorLine);
                        Double distance = cursor.getDouble(5);
                        Intrinsics.checkNotNull(distance);
                        Double price = cursor.getDouble(6);
                        Intrinsics.checkNotNull(price);
                        String interval = cursor.getString(7);
                        Intrinsics.checkNotNull(interval);
                        String workTime = cursor.getString(8);
                        Intrinsics.checkNotNull(workTime);
                        ColumnAdapter daysAdapter = adapter.getDaysAdapter();
                        Long daysValue = cursor.getLong(9);
                        Intrinsics.checkNotNull(daysValue);
                        Object days = daysAdapter.decode(daysValue);
                        String agencies = cursor.getString(10);
                        Intrinsics.checkNotNull(agencies);
                        ColumnAdapter transportIdAdapter = adapter.getTransportIdAdapter();
                        Long transportIdValue = cursor.getLong(11);
                        Intrinsics.checkNotNull(transportIdValue);
                        Object transportId = transportIdAdapter.decode(transportIdValue);
                        String calendars = cursor.getString(12);
                        Intrinsics.checkNotNull(calendars);
                        Boolean gps = cursor.getBoolean(13);
                        Intrinsics.checkNotNull(gps);
                        Boolean sch = cursor.getBoolean(14);
                        Intrinsics.checkNotNull(sch);
                        Boolean night = cursor.getBoolean(15);
                        Intrinsics.checkNotNull(night);
                        Boolean circle = cursor.getBoolean(16);
                        Intrinsics.checkNotNull(circle);
                        Boolean disabled = cursor.getBoolean(17);
                        Intrinsics.checkNotNull(disabled);
                        Double speed = cursor.getDouble(18);
                        Intrinsics.checkNotNull(speed);
                        String schema = cursor.getString(19);
                        Intrinsics.checkNotNull(schema);
                        Boolean nearByFilter = cursor.getBoolean(20);
                        Intrinsics.checkNotNull(nearByFilter);
                        return mapper.invoke(
                                routeId, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
                    }
                });
    }

    /**
     * Looks up one route by id. The result holds at most the matching rows, so an unknown id gives
     * an empty result rather than an error.
     */
    @NotNull
    public final Query<Route> selectById(final int id) {
        return (Query) selectByIdMapped(id, new Function21<Integer, String, String, String, String, Double, Double, String, String, Integer, String, Integer, String, Boolean, Boolean, Boolean, Boolean, Boolean, Double, String, Boolean, Route>() {
            @Override
            public Route invoke(Integer id, String name, String shortDesc, String color, String colorLine, Double distance, Double price, String interval, String workTime, Integer days, String agencies, Integer transportId, String calendars, Boolean gps, Boolean sch, Boolean night, Boolean circle, Boolean disabled, Double speed, String schema, Boolean nearByFilter) {

                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
                Intrinsics.checkNotNullParameter(color, "color");
                Intrinsics.checkNotNullParameter(colorLine, "colorLine");
                Intrinsics.checkNotNullParameter(interval, "interval");
                Intrinsics.checkNotNullParameter(workTime, "workTime");
                Intrinsics.checkNotNullParameter(agencies, "agencies");
                Intrinsics.checkNotNullParameter(calendars, "calendars");
                Intrinsics.checkNotNullParameter(schema, "schema");
                return new Route(
                        id, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
            }
        });
    }

    /**
     * Unlike the fixed queries, this builds a RouteByIdQuery so the id is bound as a parameter
     * each time the query executes, and the SQL stays constant.
     */
    @NotNull
    public final Query<Route> selectByIdMapped(final int id, @NotNull final Function21 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");

        // The cursor lambda becomes the row mapper stored in the Query. RouteByIdQuery.execute
        // supplies the cursor and runs it once per result row.
        return (Query) new RouteByIdQuery(id, new Function1<SqlCursor, Object>() {
            @Override
            public Object invoke(SqlCursor cursor) {

                Intrinsics.checkNotNullParameter(cursor, "cursor");
                ColumnAdapter idAdapter = adapter.getIdAdapter();
                Long idValue = cursor.getLong(0);
                Intrinsics.checkNotNull(idValue);
                Object routeId = idAdapter.decode(idValue);
                String name = cursor.getString(1);
                Intrinsics.checkNotNull(name);
                String shortDesc = cursor.getString(2);
                Intrinsics.checkNotNull(shortDesc);
                String color = cursor.getString(3);
                Intrinsics.checkNotNull(color);
                String colorLine = cursor.getString(4);
                Intrinsics.checkNotNull(colorLine);
                Double distance = cursor.getDouble(5);
                Intrinsics.checkNotNull(distance);
                Double price = cursor.getDouble(6);
                Intrinsics.checkNotNull(price);
                String interval = cursor.getString(7);
                Intrinsics.checkNotNull(interval);
                String workTime = cursor.getString(8);
                Intrinsics.checkNotNull(workTime);
                ColumnAdapter daysAdapter = adapter.getDaysAdapter();
                Long daysValue = cursor.getLong(9);
                Intrinsics.checkNotNull(daysValue);
                Object days = daysAdapter.decode(daysValue);
                String agencies = cursor.getString(10);
                Intrinsics.checkNotNull(agencies);
                ColumnAdapter transportIdAdapter = adapter.getTransportIdAdapter();
                Long transportIdValue = cursor.getLong(11);
                Intrinsics.checkNotNull(transportIdValue);
                Object transportId = transportIdAdapter.decode(transportIdValue);
                String calendars = cursor.getString(12);
                Intrinsics.checkNotNull(calendars);
                Boolean gps = cursor.getBoolean(13);
                Intrinsics.checkNotNull(gps);
                Boolean sch = cursor.getBoolean(14);
                Intrinsics.checkNotNull(sch);
                Boolean night = cursor.getBoolean(15);
                Intrinsics.checkNotNull(night);
                Boolean circle = cursor.getBoolean(16);
                Intrinsics.checkNotNull(circle);
                Boolean disabled = cursor.getBoolean(17);
                Intrinsics.checkNotNull(disabled);
                Double speed = cursor.getDouble(18);
                Intrinsics.checkNotNull(speed);
                String schema = cursor.getString(19);
                Intrinsics.checkNotNull(schema);
                Boolean nearByFilter = cursor.getBoolean(20);
                Intrinsics.checkNotNull(nearByFilter);
                return mapper.invoke(
                        routeId, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
            }
        });
    }

    /**
     * Fetches every route whose id is in the collection. Rows come back once each, no matter how
     * many times an id is repeated, because the SQL uses IN.
     */
    @NotNull
    public final Query<Route> selectByIds(@NotNull final Collection id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return (Query) selectByIdsMapped(id, new Function21<Integer, String, String, String, String, Double, Double, String, String, Integer, String, Integer, String, Boolean, Boolean, Boolean, Boolean, Boolean, Double, String, Boolean, Route>() {
            @Override
            public Route invoke(Integer id, String name, String shortDesc, String color, String colorLine, Double distance, Double price, String interval, String workTime, Integer days, String agencies, Integer transportId, String calendars, Boolean gps, Boolean sch, Boolean night, Boolean circle, Boolean disabled, Double speed, String schema, Boolean nearByFilter) {

                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
                Intrinsics.checkNotNullParameter(color, "color");
                Intrinsics.checkNotNullParameter(colorLine, "colorLine");
                Intrinsics.checkNotNullParameter(interval, "interval");
                Intrinsics.checkNotNullParameter(workTime, "workTime");
                Intrinsics.checkNotNullParameter(agencies, "agencies");
                Intrinsics.checkNotNullParameter(calendars, "calendars");
                Intrinsics.checkNotNullParameter(schema, "schema");
                return new Route(
                        id, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
            }
        });
    }

    /**
     * The collection is kept by reference in RouteByIdsQuery and read again on each execution, so
     * changing it after this call changes later results and the placeholder count.
     */
    @NotNull
    public final Query<Route> selectByIdsMapped(@NotNull final Collection id, @NotNull final Function21 mapper) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Rows are decoded exactly as in the other selects. Only the SQL and the binding differ,
        // and those live in RouteByIdsQuery.
        return (Query) new RouteByIdsQuery(id, new Function1<SqlCursor, Object>() {
            @Override
            public Object invoke(SqlCursor cursor) {

                Intrinsics.checkNotNullParameter(cursor, "cursor");
                ColumnAdapter idAdapter = adapter.getIdAdapter();
                Long idValue = cursor.getLong(0);
                Intrinsics.checkNotNull(idValue);
                Object routeId = idAdapter.decode(idValue);
                String name = cursor.getString(1);
                Intrinsics.checkNotNull(name);
                String shortDesc = cursor.getString(2);
                Intrinsics.checkNotNull(shortDesc);
                String color = cursor.getString(3);
                Intrinsics.checkNotNull(color);
                String colorLine = cursor.getString(4);
                Intrinsics.checkNotNull(colorLine);
                Double distance = cursor.getDouble(5);
                Intrinsics.checkNotNull(distance);
                Double price = cursor.getDouble(6);
                Intrinsics.checkNotNull(price);
                String interval = cursor.getString(7);
                Intrinsics.checkNotNull(interval);
                String workTime = cursor.getString(8);
                Intrinsics.checkNotNull(workTime);
                ColumnAdapter daysAdapter = adapter.getDaysAdapter();
                Long daysValue = cursor.getLong(9);
                Intrinsics.checkNotNull(daysValue);
                Object days = daysAdapter.decode(daysValue);
                String agencies = cursor.getString(10);
                Intrinsics.checkNotNull(agencies);
                ColumnAdapter transportIdAdapter = adapter.getTransportIdAdapter();
                Long transportIdValue = cursor.getLong(11);
                Intrinsics.checkNotNull(transportIdValue);
                Object transportId = transportIdAdapter.decode(transportIdValue);
                String calendars = cursor.getString(12);
                Intrinsics.checkNotNull(calendars);
                Boolean gps = cursor.getBoolean(13);
                Intrinsics.checkNotNull(gps);
                Boolean sch = cursor.getBoolean(14);
                Intrinsics.checkNotNull(sch);
                Boolean night = cursor.getBoolean(15);
                Intrinsics.checkNotNull(night);
                Boolean circle = cursor.getBoolean(16);
                Intrinsics.checkNotNull(circle);
                Boolean disabled = cursor.getBoolean(17);
                Intrinsics.checkNotNull(disabled);
                Double speed = cursor.getDouble(18);
                Intrinsics.checkNotNull(speed);
                String schema = cursor.getString(19);
                Intrinsics.checkNotNull(schema);
                Boolean nearByFilter = cursor.getBoolean(20);
                Intrinsics.checkNotNull(nearByFilter);
                return mapper.invoke(
                        routeId, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter);
            }
        });
    }

    /**
     * Removes every row in one statement and then notifies, so listening queries re-run and see an
     * empty table.
     */
    public final void deleteAll() {
        getDriver().execute(
                1813390389,
                "DELETE FROM Route",
                0,
                null);
        // Emitting "Route" tells every query registered on that table that its data changed.
        // Inside a transaction, SQLDelight holds the notice until commit.
        notifyQueries(1813390389, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(@NotNull Function1 emit) {

                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("Route");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sets nearByFilter to 0 on every row, which empties selectNearByRoutes and selectFilterIds
     * until setNearByFilter marks rows again.
     */
    public final void resetNearByFilter() {
        getDriver().execute(
                1426268173,
                "UPDATE Route\nSET nearByFilter = 0",
                0,
                null);
        // Notifies listeners of the same "Route" table as deleteAll, since the filtered queries
        // read that table.
        notifyQueries(1426268173, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(@NotNull Function1 emit) {

                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("Route");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sets nearByFilter to 1 only for the listed ids. Rows not listed keep their current flag, so
     * a caller that wants exactly this set flagged must call resetNearByFilter first.
     */
    public final void setNearByFilter(@NotNull final Collection id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Builds one placeholder per element. For ids [4, 9, 12], this gives "(?, ?, ?)", and the
        // statement becomes "UPDATE Route SET nearByFilter = 1 WHERE id IN (?, ?, ?)".
        String placeholders = createArguments(id.size());
        // No identifier is passed because the SQL text changes with the id count, so one cached
        // statement could not serve every size. trimMargin strips the indentation up to each '|'
        // and drops the blank first and last lines.
        getDriver().execute(
                null,
                StringsKt.trimMargin("\n        |UPDATE Route\n        |SET nearByFilter = 1\n        |WHERE id IN " + placeholders + "\n        ", "|"),
                id.size(),
                new Function1<SqlPreparedStatement, Unit>() {
                    @Override
                    public Unit invoke(@NotNull SqlPreparedStatement stmt) {

                        Intrinsics.checkNotNullParameter(stmt, "$this$execute");
                        // Binds each id to its placeholder in the IN list
                        int index = 0;
                        for (Object item : id) {
                            int nextIndex = index + 1;
                            // index goes negative only if it wraps past Integer.MAX_VALUE. In that
                            // case the Kotlin helper throws instead of binding to a bad position.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            // Each element must be a Number and is narrowed to int before
                            // encoding. The encoded value must come out as a Long, or the cast
                            // below fails.
                            int itemId = ((Number) item).intValue();
                            // Binding positions start at 0 and follow the collection's iteration
                            // order. For [4, 9, 12], 4 goes to position 0, 9 to 1 and 12 to 2,
                            // each through the id adapter.
                            stmt.bindLong(
                                    index,
                                    (Long) adapter.getIdAdapter().encode(itemId));
                            index = nextIndex;
                        }

                        return Unit.INSTANCE;
                    }
                });
        // Notification runs after the update, so listeners re-query only once the flags have
        // changed.
        notifyQueries(-947102622, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(@NotNull Function1 emit) {

                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("Route");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns the ids of rows whose flag is 1. It is lighter than selectNearByRoutes when only ids
     * are needed.
     */
    @NotNull
    public final Query<Integer> selectFilterIds() {
        return (Query) QueryKt.Query(
                -2035402232,
                new String[]{"Route"},
                getDriver(),
                "Route.sq",
                "filterIds",
                "SELECT id FROM Route WHERE nearByFilter = 1",
                new Function1<SqlCursor, Object>() {
                    @Override
                    public Object invoke(SqlCursor cursor) {

                        Intrinsics.checkNotNullParameter(cursor, "cursor");
                        ColumnAdapter idAdapter = adapter.getIdAdapter();
                        Long value = cursor.getLong(0);
                        Intrinsics.checkNotNull(value);
                        // The decoded id is read back as a Number and narrowed to int. The raw
                        // result type means the Query's element type depends on this cast.
                        return ((Number) idAdapter.decode(value)).intValue();
                    }
                });
    }

    /**
     * Writes all 21 columns of the Route. Under SQLite's INSERT OR REPLACE, a row that conflicts
     * on a unique or primary key is deleted and this one is inserted, so the call both inserts and
     * overwrites.
     */
    public final void insertOrReplace(@NotNull final Route Route) {
        Intrinsics.checkNotNullParameter(Route, "Route");
        // The 21 placeholders match the column list in order, and the count passed to the driver
        // must equal them.
        getDriver().execute(
                554570193,
                "INSERT OR REPLACE INTO Route (id, name, shortDesc, color, colorLine, distance, price, interval, workTime, days, agencies, transportId, calendars, gps, sch, night, circle, disabled, speed, schema, nearByFilter) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                21,
                new Function1<SqlPreparedStatement, Unit>() {
                    @Override
                    public Unit invoke(@NotNull SqlPreparedStatement stmt) {

                        Intrinsics.checkNotNullParameter(stmt, "$this$execute");
                        // Positions 0 to 20 mirror the column list. Id, days and transportId are
                        // encoded through the same adapters the reads decode with, and the encoded
                        // values are cast to Long.
                        stmt.bindLong(
                                0,
                                (Long) adapter.getIdAdapter().encode(Route.getId()));
                        stmt.bindString(1, Route.getName());
                        stmt.bindString(2, Route.getShortDesc());
                        stmt.bindString(3, Route.getColor());
                        stmt.bindString(4, Route.getColorLine());
                        stmt.bindDouble(5, Route.getDistance());
                        stmt.bindDouble(6, Route.getPrice());
                        stmt.bindString(7, Route.getInterval());
                        stmt.bindString(8, Route.getWorkTime());
                        stmt.bindLong(
                                9,
                                (Long) adapter.getDaysAdapter().encode(Route.getDays()));
                        stmt.bindString(10, Route.getAgencies());
                        stmt.bindLong(
                                11,
                                (Long) adapter.getTransportIdAdapter().encode(Route.getTransportId()));
                        stmt.bindString(12, Route.getCalendars());
                        // Booleans are bound with bindBoolean, matching the cursor's getBoolean on
                        // the way back.
                        stmt.bindBoolean(13, Route.getGps());
                        stmt.bindBoolean(14, Route.getSch());
                        stmt.bindBoolean(15, Route.getNight());
                        stmt.bindBoolean(16, Route.getCircle());
                        stmt.bindBoolean(17, Route.getDisabled());
                        stmt.bindDouble(18, Route.getSpeed());
                        stmt.bindString(19, Route.getSchema());
                        // The stored nearByFilter comes from the Route itself, so re-inserting a
                        // Route read earlier can bring back a flag that resetNearByFilter has
                        // since cleared.
                        stmt.bindBoolean(20, Route.getNearByFilter());
                        return Unit.INSTANCE;
                    }
                });
        // Notifies "Route" listeners after the write, so every select re-runs and sees the new or
        // replaced row.
        notifyQueries(554570193, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(@NotNull Function1 emit) {

                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("Route");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Query that binds a single id on each execution and registers its listeners on the Route
     * table, so writes here re-run it.
     */
    private final class RouteByIdQuery extends Query {
        /**
         * The id is fixed for the life of this query object. A different id needs a new selectById
         * call.
         */
        private final int id;

        public RouteByIdQuery(final int id, @NotNull Function1 mapper) {
            super(mapper);

            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        /**
         * The mapper given to execute is the cursor-consuming function supplied by Query, not the
         * row mapper passed to the constructor, and it is handed straight to the driver.
         */
        @NotNull
        @Override
        public QueryResult execute(@NotNull Function1 mapper) {

            Intrinsics.checkNotNullParameter(mapper, "mapper");
            // The fixed SQL has one placeholder, so the bind count is 1 and the statement gets a
            // stable identifier for reuse.
            return getDriver().executeQuery(
                    1543788350,
                    "SELECT Route.id, Route.name, Route.shortDesc, Route.color, Route.colorLine, Route.distance, Route.price, Route.interval, Route.workTime, Route.days, Route.agencies, Route.transportId, Route.calendars, Route.gps, Route.sch, Route.night, Route.circle, Route.disabled, Route.speed, Route.schema, Route.nearByFilter FROM Route WHERE id = ?",
                    mapper,
                    1,
                    new Function1<SqlPreparedStatement, Unit>() {
                        @Override
                        public Unit invoke(@NotNull SqlPreparedStatement stmt) {

                            Intrinsics.checkNotNullParameter(stmt, "$this$executeQuery");
                            // The id is encoded through the id adapter before binding, so the
                            // lookup compares against the stored form and not the in-memory one.
                            stmt.bindLong(
                                    0,
                                    (Long) adapter.getIdAdapter().encode(id));
                            return Unit.INSTANCE;
                        }
                    });
        }

        /**
         * Registers on the Route table, the same key that each write method emits, so any insert,
         * delete or flag change notifies this listener.
         */
        @Override
        public void addListener(@NotNull Listener listener) {

            Intrinsics.checkNotNullParameter(listener, "listener");
            getDriver().addListener(new String[]{"Route"}, listener);
        }

        /**
         * Removal uses the same table key as addListener, so the listener is removed from the
         * table it was added to.
         */
        @Override
        public void removeListener(@NotNull Listener listener) {

            Intrinsics.checkNotNullParameter(listener, "listener");
            getDriver().removeListener(new String[]{"Route"}, listener);
        }

        /**
         * Gives the query a "file:label" name for logging and debugging. It has no effect on
         * execution.
         */
        @NotNull
        @Override
        public String toString() {
            return "Route.sq:get";
        }
    }

    /**
     * Query over a variable-length id list. Both its SQL text and its bind count are rebuilt from
     * the collection on every execution.
     */
    private final class RouteByIdsQuery extends Query {
        /**
         * The same collection object the caller passed, kept by reference and not copied here.
         */
        private final Collection id;

        public RouteByIdsQuery(@NotNull Collection id, @NotNull Function1 mapper) {
            super(mapper);

            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(mapper, "mapper");

            this.id = id;
        }

        @NotNull
        @Override
        public QueryResult execute(@NotNull Function1 mapper) {

            Intrinsics.checkNotNullParameter(mapper, "mapper");
            // The placeholder count is taken at execution time. With [7, 3], the SQL ends "WHERE
            // id IN (?, ?)" and two values are bound.
            String placeholders = createArguments(id.size());
            // No identifier is passed, because the statement text differs for each collection
            // size. The bind count must equal the number of elements the loop below binds.
            return getDriver().executeQuery(
                    null,
                    StringsKt.trimMargin("\n          |SELECT Route.id, Route.name, Route.shortDesc, Route.color, Route.colorLine, Route.distance, Route.price, Route.interval, Route.workTime, Route.days, Route.agencies, Route.transportId, Route.calendars, Route.gps, Route.sch, Route.night, Route.circle, Route.disabled, Route.speed, Route.schema, Route.nearByFilter\n          |FROM Route\n          |WHERE id IN " + placeholders + "\n          ", "|"),
                    mapper,
                    id.size(),
                    new Function1<SqlPreparedStatement, Unit>() {
                        @Override
                        public Unit invoke(@NotNull SqlPreparedStatement stmt) {

                            Intrinsics.checkNotNullParameter(stmt, "$this$executeQuery");
                            // Binds each id to its placeholder in the IN list
                            int index = 0;
                            // Iterates the same collection that sized the placeholders. Changing
                            // it between those two steps would leave the bind count and the SQL
                            // out of step.
                            for (Object item : id) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }

                                // Each element is narrowed to int and encoded through the id
                                // adapter. For [7, 3], encode(7) goes to position 0 and encode(3)
                                // to position 1.
                                int itemId = ((Number) item).intValue();
                                stmt.bindLong(
                                        index,
                                        (Long) adapter.getIdAdapter().encode(itemId));
                                index = nextIndex;
                            }

                            return Unit.INSTANCE;
                        }
                    });
        }

        /**
         * Like RouteByIdQuery, this listens on the Route table as a whole, so any write re-runs
         * it, even one that touches none of the requested ids.
         */
        @Override
        public void addListener(@NotNull Listener listener) {

            Intrinsics.checkNotNullParameter(listener, "listener");
            getDriver().addListener(new String[]{"Route"}, listener);
        }

        @Override
        public void removeListener(@NotNull Listener listener) {

            Intrinsics.checkNotNullParameter(listener, "listener");
            getDriver().removeListener(new String[]{"Route"}, listener);
        }

        /**
         * Gives the query a "file:label" name, which differs from the by-id query's, so the two
         * can be told apart in logs.
         */
        @NotNull
        @Override
        public String toString() {
            return "Route.sq:idsList";
        }
    }
}
