/*
 * Reads and writes the FavoriteStop table through a SqlDriver, converting between SQL columns and
 * FavoriteStop values with the column adapters held in one FavoriteStopAdapter. Read methods
 * return Query objects that run only when executed; the driver then hands each cursor row to a
 * lambda that decodes the five columns and passes them to a five-argument row mapper. Write
 * methods execute a statement and then call notifyQueries, which emits the table name
 * "FavoriteStop". Queries that registered listeners on that table are told about the change.
 * String ids are wrapped in FavoriteStopId before the id adapter encodes them, on every write and
 * every lookup.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model.id.FavoriteStopId;

/**
 * TransacterImpl supplies getDriver and notifyQueries, which every method below relies on.
 */
public final class FavoriteStopQueries extends TransacterImpl {
    /**
     * Shared by every binder and row lambda for id, stopId, cityId and userIndex; the name column
     * has no adapter and is always read and bound as a plain String.
     */
    private final FavoriteStop.FavoriteStopAdapter favoriteStopAdapter;

    public FavoriteStopQueries(SqlDriver driver, FavoriteStop.FavoriteStopAdapter favoriteStopAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(favoriteStopAdapter, "FavoriteStopAdapter");
        this.favoriteStopAdapter = favoriteStopAdapter;
    }

    /**
     * Static accessor that lets the inner Query classes reach the driver of their enclosing
     * instance.
     */
    public static final SqlDriver driverOf(FavoriteStopQueries favoriteStopQueries) {
        return favoriteStopQueries.getDriver();
    }

    /**
     * Static accessor that gives the inner Query classes the enclosing instance's adapter, so
     * their parameters encode the same way as the writes.
     */
    public static final FavoriteStop.FavoriteStopAdapter getFavoriteStopAdapter(FavoriteStopQueries favoriteStopQueries) {
        return favoriteStopQueries.favoriteStopAdapter;
    }

    /**
     * Decodes one row of the cityList SELECT by column position 0 to 4, so the order here must
     * match the column order in that statement. Columns 0 to 3 must be non-null, or checkNotNull
     * throws before the mapper runs.
     */
    private static final Object cityList$lambda$0(Function5 rowMapper, FavoriteStopQueries favoriteStopQueries, SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ColumnAdapter idAdapter = favoriteStopQueries.favoriteStopAdapter.getIdAdapter();
        String idColumn = cursor.getString(0);
        Intrinsics.checkNotNull(idColumn);
        Object id = idAdapter.decode(idColumn);
        ColumnAdapter stopIdAdapter = favoriteStopQueries.favoriteStopAdapter.getStopIdAdapter();
        Long stopIdColumn = cursor.getLong(1);
        Intrinsics.checkNotNull(stopIdColumn);
        Object stopId = stopIdAdapter.decode(stopIdColumn);
        ColumnAdapter cityIdAdapter = favoriteStopQueries.favoriteStopAdapter.getCityIdAdapter();
        Long cityIdColumn = cursor.getLong(2);
        Intrinsics.checkNotNull(cityIdColumn);
        Object cityId = cityIdAdapter.decode(cityIdColumn);
        String name = cursor.getString(3);
        Intrinsics.checkNotNull(name);
        Number userIndexColumn = cursor.getLong(4);
        // userIndex is the only nullable column: a NULL passes null to the mapper, and a stored 7
        // is read as Long 7, decoded by the userIndex adapter and narrowed with intValue to
        // Integer 7.
        return rowMapper.invoke(id, stopId, cityId, name, userIndexColumn != null ? Integer.valueOf(((Number) favoriteStopQueries.favoriteStopAdapter.getUserIndexAdapter().decode(userIndexColumn.longValue())).intValue()) : null);
    }

    /**
     * Emits the table name after the DELETE, so every listener registered on FavoriteStop is
     * notified.
     */
    private static final Unit deleteAll$lambda$1(Function1 actionHandler) {
        Intrinsics.checkNotNullParameter(actionHandler, "emit");
        actionHandler.invoke("FavoriteStop");
        return Unit.INSTANCE;
    }

    /**
     * Same decoding as the cityList row lambda; positions 0 to 4 must follow the column order of
     * the SELECT in getAllStopsWithMapper.
     */
    private static final Object getAllStopsWithMapper$lambda$3(Function5 rowMapper, FavoriteStopQueries favoriteStopQueries, SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ColumnAdapter idAdapter = favoriteStopQueries.favoriteStopAdapter.getIdAdapter();
        String idColumn = cursor.getString(0);
        Intrinsics.checkNotNull(idColumn);
        Object id = idAdapter.decode(idColumn);
        ColumnAdapter stopIdAdapter = favoriteStopQueries.favoriteStopAdapter.getStopIdAdapter();
        Long stopIdColumn = cursor.getLong(1);
        Intrinsics.checkNotNull(stopIdColumn);
        Object stopId = stopIdAdapter.decode(stopIdColumn);
        ColumnAdapter cityIdAdapter = favoriteStopQueries.favoriteStopAdapter.getCityIdAdapter();
        Long cityIdColumn = cursor.getLong(2);
        Intrinsics.checkNotNull(cityIdColumn);
        Object cityId = cityIdAdapter.decode(cityIdColumn);
        String name = cursor.getString(3);
        Intrinsics.checkNotNull(name);
        Number userIndexColumn = cursor.getLong(4);
        return rowMapper.invoke(id, stopId, cityId, name, userIndexColumn != null ? Integer.valueOf(((Number) favoriteStopQueries.favoriteStopAdapter.getUserIndexAdapter().decode(userIndexColumn.longValue())).intValue()) : null);
    }

    /**
     * Binds the five parameters in the order of the INSERT column list: id, stopId, cityId, name,
     * userIndex.
     */
    private static final Unit insertOrReplaceStop$lambda$2(FavoriteStopQueries favoriteStopQueries, FavoriteStop favoriteStop, SqlPreparedStatement sqlStatement) {
        Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
        // The raw id is wrapped with FavoriteStopId.of before encoding, so the id adapter always
        // receives that wrapped type and never a bare String.
        sqlStatement.bindString(0, (String) favoriteStopQueries.favoriteStopAdapter.getIdAdapter().encode(FavoriteStopId.of(favoriteStop.getId())));
        sqlStatement.bindLong(1, (Long) favoriteStopQueries.favoriteStopAdapter.getStopIdAdapter().encode(favoriteStop.getStopId()));
        sqlStatement.bindLong(2, (Long) favoriteStopQueries.favoriteStopAdapter.getCityIdAdapter().encode(favoriteStop.getCityId()));
        sqlStatement.bindString(3, favoriteStop.getName());
        Integer userIndex = favoriteStop.getUserIndex();
        // A null userIndex binds SQL NULL; otherwise, for example, 3 is encoded by the adapter and
        // bound as Long 3.
        sqlStatement.bindLong(4, userIndex != null ? Long.valueOf(((Number) favoriteStopQueries.favoriteStopAdapter.getUserIndexAdapter().encode(userIndex.intValue())).longValue()) : null);
        return Unit.INSTANCE;
    }

    private static final Unit insertOrReplaceStop$lambda$4(Function1 actionHandler) {
        Intrinsics.checkNotNullParameter(actionHandler, "emit");
        actionHandler.invoke("FavoriteStop");
        return Unit.INSTANCE;
    }

    /**
     * Row decoding for the lookup by id; positions 0 to 4 must follow the SELECT in StopByIdQuery.
     */
    private static final Object getStopWithMapper$lambda$5(Function5 rowMapper, FavoriteStopQueries favoriteStopQueries, SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ColumnAdapter idAdapter = favoriteStopQueries.favoriteStopAdapter.getIdAdapter();
        String idColumn = cursor.getString(0);
        Intrinsics.checkNotNull(idColumn);
        Object id = idAdapter.decode(idColumn);
        ColumnAdapter stopIdAdapter = favoriteStopQueries.favoriteStopAdapter.getStopIdAdapter();
        Long stopIdColumn = cursor.getLong(1);
        Intrinsics.checkNotNull(stopIdColumn);
        Object stopId = stopIdAdapter.decode(stopIdColumn);
        ColumnAdapter cityIdAdapter = favoriteStopQueries.favoriteStopAdapter.getCityIdAdapter();
        Long cityIdColumn = cursor.getLong(2);
        Intrinsics.checkNotNull(cityIdColumn);
        Object cityId = cityIdAdapter.decode(cityIdColumn);
        String name = cursor.getString(3);
        Intrinsics.checkNotNull(name);
        Number userIndexColumn = cursor.getLong(4);
        return rowMapper.invoke(id, stopId, cityId, name, userIndexColumn != null ? Integer.valueOf(((Number) favoriteStopQueries.favoriteStopAdapter.getUserIndexAdapter().decode(userIndexColumn.longValue())).intValue()) : null);
    }

    /**
     * Binds the only parameter, the WHERE id, encoded the same way as on insert so the stored
     * value can match.
     */
    private static final Unit deleteStop$lambda$6(FavoriteStopQueries favoriteStopQueries, String str, SqlPreparedStatement sqlStatement) {
        Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
        sqlStatement.bindString(0, (String) favoriteStopQueries.favoriteStopAdapter.getIdAdapter().encode(FavoriteStopId.of(str)));
        return Unit.INSTANCE;
    }

    private static final Unit deleteStop$lambda$7(Function1 actionHandler) {
        Intrinsics.checkNotNullParameter(actionHandler, "emit");
        actionHandler.invoke("FavoriteStop");
        return Unit.INSTANCE;
    }

    /**
     * Parameter 0 is the new name for SET, bound raw; parameter 1 is the id for WHERE. Swapping
     * them would rename the wrong row or none.
     */
    private static final Unit updateName$lambda$8(String str, FavoriteStopQueries favoriteStopQueries, String str2, SqlPreparedStatement sqlStatement) {
        Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
        sqlStatement.bindString(0, str);
        sqlStatement.bindString(1, (String) favoriteStopQueries.favoriteStopAdapter.getIdAdapter().encode(FavoriteStopId.of(str2)));
        return Unit.INSTANCE;
    }

    private static final Unit updateName$lambda$9(Function1 actionHandler) {
        Intrinsics.checkNotNullParameter(actionHandler, "emit");
        actionHandler.invoke("FavoriteStop");
        return Unit.INSTANCE;
    }

    private static final Unit updateUserIndex$lambda$10(Integer num, FavoriteStopQueries favoriteStopQueries, String str, SqlPreparedStatement sqlStatement) {
        Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
        // A null num stores NULL in userIndex, which the row lambdas read back as a null Integer.
        sqlStatement.bindLong(0, num != null ? Long.valueOf(((Number) favoriteStopQueries.favoriteStopAdapter.getUserIndexAdapter().encode(num.intValue())).longValue()) : null);
        sqlStatement.bindString(1, (String) favoriteStopQueries.favoriteStopAdapter.getIdAdapter().encode(FavoriteStopId.of(str)));
        return Unit.INSTANCE;
    }

    private static final Unit updateUserIndex$lambda$11(Function1 actionHandler) {
        Intrinsics.checkNotNullParameter(actionHandler, "emit");
        actionHandler.invoke("FavoriteStop");
        return Unit.INSTANCE;
    }

    /**
     * Uses StopRowMapper to build FavoriteStop objects from the decoded columns.
     */
    public final Query<FavoriteStop> cityList(int cityId) {
        return (Query) cityListWithMapper(cityId, StopRowMapper.instance);
    }

    /**
     * Nothing runs here. The returned CityListQuery keeps cityId and this row lambda, and runs the
     * SELECT each time it is executed.
     */
    public final Query<FavoriteStop> cityListWithMapper(int cityId, Function5 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return (Query) new CityListQuery(cityId, (Function1) (cursor -> FavoriteStopQueries.cityList$lambda$0(mapper, this, (SqlCursor) cursor)));
    }

    /**
     * No parameters and no binder, so the parameter count is 0 and the binder is null.
     */
    public final void deleteAll() {
        getDriver().execute(1417893250, "DELETE FROM FavoriteStop", 0, null);
        notifyQueries(1417893250, (Function1) (emit -> FavoriteStopQueries.deleteAll$lambda$1((Function1) emit)));
    }

    /**
     * INSERT OR REPLACE turns a uniqueness conflict into replacing the existing row instead of
     * failing.
     */
    public final void insertOrReplaceStop(FavoriteStop FavoriteStop) {
        Intrinsics.checkNotNullParameter(FavoriteStop, "FavoriteStop");
        getDriver().execute(1179060772, "INSERT OR REPLACE INTO FavoriteStop (id, stopId, cityId, name, userIndex) VALUES (?, ?, ?, ?, ?)", 5, (Function1) (arg -> FavoriteStopQueries.insertOrReplaceStop$lambda$2(this, FavoriteStop, (SqlPreparedStatement) arg)));
        // Called after execute returns, so notified listeners read the table after the change.
        notifyQueries(1179060772, (Function1) (emit -> FavoriteStopQueries.insertOrReplaceStop$lambda$4((Function1) emit)));
    }

    /**
     * Uses StopListRowMapper, which converts each decoded row into a FavoriteStop.
     */
    public final Query<FavoriteStop> getAllStops() {
        return (Query) getAllStopsWithMapper(StopListRowMapper.instance);
    }

    public final Query getAllStopsWithMapper(Function5 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // The library's Query factory takes the statement identifier, the tables to watch for
        // listeners, a file label, a query label, the SQL and the row lambda. No WHERE clause, so
        // every row is returned.
        return QueryKt.Query(-231090487, new String[]{"FavoriteStop"}, getDriver(), "FavoriteStop.sq", "list", "SELECT FavoriteStop.id, FavoriteStop.stopId, FavoriteStop.cityId, FavoriteStop.name, FavoriteStop.userIndex FROM FavoriteStop", (Function1) (cursor -> FavoriteStopQueries.getAllStopsWithMapper$lambda$3(mapper, this, (SqlCursor) cursor)));
    }

    public final Query<FavoriteStop> getStopWithMapper(String id, Function5 mapper) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // The trailing null fills the marker parameter of StopByIdQuery's public constructor.
        return (Query) new StopByIdQuery(id, (Function1) (cursor -> FavoriteStopQueries.getStopWithMapper$lambda$5(mapper, this, (SqlCursor) cursor)), null);
    }

    public final Query<FavoriteStop> getStop(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Uses StopByIdRowMapper to build the FavoriteStop for the requested id.
        return (Query) getStopWithMapper(id, StopByIdRowMapper.instance);
    }

    public final void deleteStop(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // If no row has this id, nothing is deleted, but listeners are still notified below.
        getDriver().execute(1428242415, "DELETE FROM FavoriteStop\nWHERE id = ?", 1, (Function1) (arg -> FavoriteStopQueries.deleteStop$lambda$6(this, id, (SqlPreparedStatement) arg)));
        notifyQueries(1428242415, (Function1) (emit -> FavoriteStopQueries.deleteStop$lambda$7((Function1) emit)));
    }

    public final void updateName(String name, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        getDriver().execute(1428258473, "UPDATE FavoriteStop\nSET name = ?\nWHERE id = ?", 2, (Function1) (arg -> FavoriteStopQueries.updateName$lambda$8(name, this, id, (SqlPreparedStatement) arg)));
        notifyQueries(1428258473, (Function1) (emit -> FavoriteStopQueries.updateName$lambda$9((Function1) emit)));
    }

    /**
     * Only id is checked: userIndex may be null, which clears the stored index.
     */
    public final void updateUserIndex(Integer userIndex, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Binds two parameters: the userIndex encoded or NULL for SET, then the encoded id for
        // WHERE.
        getDriver().execute(59310651, "UPDATE FavoriteStop\nSET userIndex = ?\nWHERE id = ?", 2, (Function1) (arg -> FavoriteStopQueries.updateUserIndex$lambda$10(userIndex, this, id, (SqlPreparedStatement) arg)));
        notifyQueries(59310651, (Function1) (emit -> FavoriteStopQueries.updateUserIndex$lambda$11((Function1) emit)));
    }

    /**
     * Query bound to one city: cityId is fixed at construction, so every execute and re-execute
     * filters on the same value.
     */
    private final class CityListQuery extends Query {
        private final int cityId;

        public CityListQuery(int cityId, Function1 mapper) {
            super(mapper);
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.cityId = cityId;
        }

        private static final Unit execute$lambda$0(FavoriteStopQueries favoriteStopQueries, CityListQuery cityListQuery, SqlPreparedStatement sqlStatement) {
            Intrinsics.checkNotNullParameter(sqlStatement, "$this$executeQuery");
            // The int cityId is encoded by the same cityId adapter the writes use, then bound as
            // the single WHERE parameter.
            sqlStatement.bindLong(0, (Long) FavoriteStopQueries.getFavoriteStopAdapter(favoriteStopQueries).getCityIdAdapter().encode(cityListQuery.cityId));
            return Unit.INSTANCE;
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            // The driver runs the SELECT and applies the given mapper to the cursor; the binder
            // lambda supplies cityId as parameter 0.
            return FavoriteStopQueries.driverOf(FavoriteStopQueries.this).executeQuery(1537485140, "SELECT FavoriteStop.id, FavoriteStop.stopId, FavoriteStop.cityId, FavoriteStop.name, FavoriteStop.userIndex FROM FavoriteStop WHERE cityId = ?", mapper, 1, (Function1) (arg -> execute$lambda$0(FavoriteStopQueries.this, this, (SqlPreparedStatement) arg)));
        }

        @Override
        public void addListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Registers on the "FavoriteStop" table, the same name each write emits, so any
            // insert, update or delete reaches this listener.
            FavoriteStopQueries.driverOf(FavoriteStopQueries.this).addListener(new String[]{"FavoriteStop"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            FavoriteStopQueries.driverOf(FavoriteStopQueries.this).removeListener(new String[]{"FavoriteStop"}, listener);
        }

        @Override
        public String toString() {
            // Label identifying this query as cityList from FavoriteStop.sq.
            return "FavoriteStop.sq:cityList";
        }
    }

    /**
     * Query for one id: the String id is kept and encoded again on each execute.
     */
    private final class StopByIdQuery extends Query {
        private final String id;

        private StopByIdQuery(String str, Function1 mapper) {
            super(mapper);
            Intrinsics.checkNotNullParameter(str, "id");
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.id = str;
        }

        /**
         * Public entry point taking a marker argument that is ignored; it delegates to the private
         * constructor, and getStopWithMapper passes null.
         */
        public StopByIdQuery(String str, Function1 mapper, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, mapper);
        }

        private static final Unit execute$lambda$0(FavoriteStopQueries favoriteStopQueries, StopByIdQuery stopByIdQuery, SqlPreparedStatement sqlStatement) {
            Intrinsics.checkNotNullParameter(sqlStatement, "$this$executeQuery");
            // The id is wrapped with FavoriteStopId.of, as on insert, so lookups encode the same way
            // rows were stored.
            sqlStatement.bindString(0, (String) FavoriteStopQueries.getFavoriteStopAdapter(favoriteStopQueries).getIdAdapter().encode(FavoriteStopId.of(stopByIdQuery.id)));
            return Unit.INSTANCE;
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            // The binder supplies the encoded id as parameter 0 for the WHERE clause.
            return FavoriteStopQueries.driverOf(FavoriteStopQueries.this).executeQuery(-1531480117, "SELECT FavoriteStop.id, FavoriteStop.stopId, FavoriteStop.cityId, FavoriteStop.name, FavoriteStop.userIndex FROM FavoriteStop\nWHERE id = ?", mapper, 1, (Function1) (arg -> execute$lambda$0(FavoriteStopQueries.this, this, (SqlPreparedStatement) arg)));
        }

        @Override
        public void addListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Same table name as the writes' notifications, so changes to FavoriteStop reach this
            // query's listeners.
            FavoriteStopQueries.driverOf(FavoriteStopQueries.this).addListener(new String[]{"FavoriteStop"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            FavoriteStopQueries.driverOf(FavoriteStopQueries.this).removeListener(new String[]{"FavoriteStop"}, listener);
        }

        @Override
        public String toString() {
            return "FavoriteStop.sq:get";
        }
    }
}
