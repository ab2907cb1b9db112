/*
 * Runs the SQL for the FavoritePlace table through an SqlDriver: three reads, returned as lazy
 * Query objects, and five writes, which execute at once. Every converted column passes through the
 * shared FavoritePlaceAdapter. On writes, a raw id string is wrapped in a FavoritePlaceId and
 * encoded; on reads, each cursor row is decoded column by column and handed to a Function5 row
 * mapper. Reads register their listeners under the table name FavoritePlace. Each write runs its
 * statement and then calls notifyQueries, emitting that same name, so live queries are told the
 * table changed.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.cash.sqldelight.db.SqlDriver;

import app.model.id.FavoritePlaceId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritePlaceQueries extends TransacterImpl {
    /**
     * Supplies the id, cityId, location and userIndex adapters used by every bind and decode. name
     * is bound and read as a plain string with no adapter.
     */
    private final FavoritePlace.FavoritePlaceAdapter favoritePlaceAdapter;

    /**
     * The driver is handed to TransacterImpl, and the queries below reach it through getDriver;
     * the adapter is kept for all encoding and decoding.
     */
    public FavoritePlaceQueries(SqlDriver driver, FavoritePlace.FavoritePlaceAdapter FavoritePlaceAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(FavoritePlaceAdapter, "FavoritePlaceAdapter");
        this.favoritePlaceAdapter = FavoritePlaceAdapter;
    }

    /**
     * A Query tied to one id. The row mapper given to the superclass converts each cursor row,
     * while execute supplies the SQL and the binder for its single parameter.
     */
    private final class FavoritePlaceByIdQuery extends Query {
        private final String id;

        private FavoritePlaceByIdQuery(String id, Function1 mapper) {
            super(mapper);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        // The marker argument is unused; it only sets this constructor apart.
        public FavoritePlaceByIdQuery(String id, Function1 mapper, DefaultConstructorMarker marker) {
            this(id, mapper);
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            // The 1 is the parameter count, matching the single ? in the SQL; the lambda fills
            // that parameter when the driver runs the statement.
            return FavoritePlaceQueries.this.getDriver().executeQuery(1714299772, "SELECT FavoritePlace.id, FavoritePlace.cityId, FavoritePlace.location, FavoritePlace.name, FavoritePlace.userIndex FROM FavoritePlace\nWHERE id = ?", mapper, 1, statement -> execute$lambda$0(FavoritePlaceQueries.this, this, (SqlPreparedStatement) statement));
        }

        private static final Unit execute$lambda$0(FavoritePlaceQueries this$0, FavoritePlaceByIdQuery this$1, SqlPreparedStatement sqlStatement) {
            Intrinsics.checkNotNullParameter(sqlStatement, "$this$executeQuery");
            // The raw id string is boxed into a FavoritePlaceId before encoding, since the id adapter
            // works on FavoritePlaceId values; parameter indexes here start at 0.
            sqlStatement.bindString(0, (String) this$0.favoritePlaceAdapter.getIdAdapter().encode(FavoritePlaceId.of(this$1.id)));
            return Unit.INSTANCE;
        }

        @Override
        public void addListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Listeners are keyed by the table name. All five writes in this class emit this same
            // name, so any insert, update or delete here reaches this query's listeners.
            FavoritePlaceQueries.this.getDriver().addListener(new String[]{"FavoritePlace"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            FavoritePlaceQueries.this.getDriver().removeListener(new String[]{"FavoritePlace"}, listener);
        }

        @Override
        public String toString() {
            return "FavoritePlace.sq:get";
        }
    }

    /**
     * Decodes one row in SELECT column order: 0 id, 1 cityId, 2 location, 3 name, 4 userIndex.
     * checkNotNull throws if any of columns 0 to 3 holds NULL.
     */
    private static final Object get$lambda$0(Function5 $mapper, FavoritePlaceQueries this$0, SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ColumnAdapter idAdapter = this$0.favoritePlaceAdapter.getIdAdapter();
        String string = cursor.getString(0);
        Intrinsics.checkNotNull(string);
        Object id = idAdapter.decode(string);
        ColumnAdapter cityIdAdapter = this$0.favoritePlaceAdapter.getCityIdAdapter();
        Long l = cursor.getLong(1);
        Intrinsics.checkNotNull(l);
        Object cityId = cityIdAdapter.decode(l);
        ColumnAdapter locationAdapter = this$0.favoritePlaceAdapter.getLocationAdapter();
        String string2 = cursor.getString(2);
        Intrinsics.checkNotNull(string2);
        Object location = locationAdapter.decode(string2);
        String string3 = cursor.getString(3);
        Intrinsics.checkNotNull(string3);
        // userIndex is the one nullable column: NULL stays null; otherwise the stored long goes
        // through the userIndex adapter and is narrowed with intValue.
        Long userIndexValue = cursor.getLong(4);
        Integer userIndex;
        if (userIndexValue != null) {
            userIndex = ((Number) this$0.favoritePlaceAdapter.getUserIndexAdapter().decode(userIndexValue.longValue())).intValue();
        } else {
            userIndex = null;
        }
        // The mapper receives the adapter outputs, so a custom Function5 must accept the types
        // these adapters produce.
        return $mapper.invoke(id, cityId, location, string3, userIndex);
    }

    /**
     * Uses FavoritePlaceByIdMapper as the row mapper; the cast only gives the untyped Query its
     * element type.
     */
    public final Query<FavoritePlace> get(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return (Query) get(id, FavoritePlaceByIdMapper.INSTANCE);
    }

    /**
     * No SQL runs here. The query runs each time the returned Query is executed, binding this id
     * each time.
     */
    public final Query get(String id, Function5 mapper) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Passing null as the third argument selects the public constructor, which forwards to the
        // private one.
        return new FavoritePlaceByIdQuery(id, cursor -> get$lambda$0(mapper, this, (SqlCursor) cursor), null);
    }

    public final Query<FavoritePlace> selectAll() {
        // The default mapper for all rows is FavoritePlaceListMapper.
        return (Query) selectAll(FavoritePlaceListMapper.INSTANCE);
    }

    public final Query selectAll(Function5 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // With no parameter to bind, the library's Query factory is used directly. The string
        // array names the table whose changes the query listens for, and the two strings after the
        // driver name its file and label.
        return QueryKt.Query(1603838264, new String[]{"FavoritePlace"}, getDriver(), "FavoritePlace.sq", "list", "SELECT FavoritePlace.id, FavoritePlace.cityId, FavoritePlace.location, FavoritePlace.name, FavoritePlace.userIndex FROM FavoritePlace", cursor -> selectAll$lambda$0(mapper, this, (SqlCursor) cursor));
    }

    /**
     * Repeats the column decoding of the other two decoders; a change to the SELECT column list
     * must be mirrored in all three.
     */
    private static final Object selectAll$lambda$0(Function5 $mapper, FavoritePlaceQueries this$0, SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ColumnAdapter idAdapter = this$0.favoritePlaceAdapter.getIdAdapter();
        String string = cursor.getString(0);
        Intrinsics.checkNotNull(string);
        Object id = idAdapter.decode(string);
        ColumnAdapter cityIdAdapter = this$0.favoritePlaceAdapter.getCityIdAdapter();
        Long l = cursor.getLong(1);
        Intrinsics.checkNotNull(l);
        Object cityId = cityIdAdapter.decode(l);
        ColumnAdapter locationAdapter = this$0.favoritePlaceAdapter.getLocationAdapter();
        String string2 = cursor.getString(2);
        Intrinsics.checkNotNull(string2);
        Object location = locationAdapter.decode(string2);
        String string3 = cursor.getString(3);
        Intrinsics.checkNotNull(string3);
        Long userIndexValue = cursor.getLong(4);
        Integer userIndex;
        if (userIndexValue != null) {
            userIndex = ((Number) this$0.favoritePlaceAdapter.getUserIndexAdapter().decode(userIndexValue.longValue())).intValue();
        } else {
            userIndex = null;
        }
        return $mapper.invoke(id, cityId, location, string3, userIndex);
    }

    /**
     * Unlike the id queries, its filter value is an int and is bound with bindLong.
     */
    private final class CityListQuery extends Query {
        private final int cityId;

        public CityListQuery(int cityId, Function1 mapper) {
            super(mapper);
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.cityId = cityId;
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            return FavoritePlaceQueries.this.getDriver().executeQuery(246031427, "SELECT FavoritePlace.id, FavoritePlace.cityId, FavoritePlace.location, FavoritePlace.name, FavoritePlace.userIndex FROM FavoritePlace WHERE cityId = ?", mapper, 1, statement -> execute$lambda$0(FavoritePlaceQueries.this, this, (SqlPreparedStatement) statement));
        }

        private static final Unit execute$lambda$0(FavoritePlaceQueries this$0, CityListQuery this$1, SqlPreparedStatement sqlStatement) {
            Intrinsics.checkNotNullParameter(sqlStatement, "$this$executeQuery");
            // The cityId adapter's output is cast to Long for bindLong, so that adapter must
            // encode to a Long or this cast throws.
            sqlStatement.bindLong(0, (Long) this$0.favoritePlaceAdapter.getCityIdAdapter().encode(this$1.cityId));
            return Unit.INSTANCE;
        }

        @Override
        public void addListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            FavoritePlaceQueries.this.getDriver().addListener(new String[]{"FavoritePlace"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            FavoritePlaceQueries.this.getDriver().removeListener(new String[]{"FavoritePlace"}, listener);
        }

        @Override
        public String toString() {
            return "FavoritePlace.sq:cityList";
        }
    }

    public final Query<FavoritePlace> cityList(int cityId) {
        // The default mapper for rows filtered by city is FavoritePlaceMapper.
        return (Query) cityList(cityId, FavoritePlaceMapper.INSTANCE);
    }

    public final Query cityList(int cityId, Function5 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // The lambda captures the caller's mapper, so each CityListQuery decodes its rows with the
        // mapper it was built with.
        return new CityListQuery(cityId, cursor -> cityList$lambda$0(mapper, this, (SqlCursor) cursor));
    }

    private static final Object cityList$lambda$0(Function5 $mapper, FavoritePlaceQueries this$0, SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ColumnAdapter idAdapter = this$0.favoritePlaceAdapter.getIdAdapter();
        String string = cursor.getString(0);
        Intrinsics.checkNotNull(string);
        Object id = idAdapter.decode(string);
        ColumnAdapter cityIdAdapter = this$0.favoritePlaceAdapter.getCityIdAdapter();
        Long l = cursor.getLong(1);
        Intrinsics.checkNotNull(l);
        Object cityId = cityIdAdapter.decode(l);
        ColumnAdapter locationAdapter = this$0.favoritePlaceAdapter.getLocationAdapter();
        String string2 = cursor.getString(2);
        Intrinsics.checkNotNull(string2);
        Object location = locationAdapter.decode(string2);
        String string3 = cursor.getString(3);
        Intrinsics.checkNotNull(string3);
        Long userIndexValue = cursor.getLong(4);
        Integer userIndex;
        if (userIndexValue != null) {
            userIndex = ((Number) this$0.favoritePlaceAdapter.getUserIndexAdapter().decode(userIndexValue.longValue())).intValue();
        } else {
            userIndex = null;
        }
        return $mapper.invoke(id, cityId, location, string3, userIndex);
    }

    public final void deleteAll() {
        // With no parameters, the count is 0 and the binder null. Listeners are notified only
        // after the delete has run.
        getDriver().execute(-1828857613, "DELETE FROM FavoritePlace", 0, null);
        notifyQueries(-1828857613, emit -> deleteAll$lambda$0((Function1) emit));
    }

    private static final Unit deleteAll$lambda$0(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        // Emitting the table name is what reaches listeners that the read queries registered under
        // FavoritePlace.
        emit.invoke("FavoritePlace");
        return Unit.INSTANCE;
    }

    public final void deleteById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The id is wrapped and encoded as on reads. Listeners are notified after the statement
        // even when no row matched.
        getDriver().execute(-436786530, "DELETE FROM FavoritePlace\nWHERE id = ?", 1, statement -> deleteById$lambda$0(this, id, (SqlPreparedStatement) statement));
        notifyQueries(-436786530, emit -> deleteById$lambda$1((Function1) emit));
    }

    private static final Unit deleteById$lambda$0(FavoritePlaceQueries this$0, String $id, SqlPreparedStatement $this$execute) {
        Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
        $this$execute.bindString(0, (String) this$0.favoritePlaceAdapter.getIdAdapter().encode(FavoritePlaceId.of($id)));
        return Unit.INSTANCE;
    }

    private static final Unit deleteById$lambda$1(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("FavoritePlace");
        return Unit.INSTANCE;
    }

    public final void insert(FavoritePlace favoritePlace) {
        Intrinsics.checkNotNullParameter(favoritePlace, "FavoritePlace");
        // INSERT OR REPLACE means that in SQLite a row breaking a uniqueness constraint is
        // replaced instead of the insert failing, so inserting a place again overwrites it.
        getDriver().execute(-685968173, "INSERT OR REPLACE INTO FavoritePlace (id, cityId, location, name, userIndex) VALUES (?, ?, ?, ?, ?)", 5, statement -> insert$lambda$0(this, favoritePlace, (SqlPreparedStatement) statement));
        notifyQueries(-685968173, emit -> insert$lambda$1((Function1) emit));
    }

    private static final Unit insert$lambda$0(FavoritePlaceQueries this$0, FavoritePlace $favoritePlace, SqlPreparedStatement $this$execute) {
        Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
        // Values are bound at indexes 0 to 4, in the column order of the INSERT.
        $this$execute.bindString(0, (String) this$0.favoritePlaceAdapter.getIdAdapter().encode(FavoritePlaceId.of($favoritePlace.getId())));
        $this$execute.bindLong(1, (Long) this$0.favoritePlaceAdapter.getCityIdAdapter().encode($favoritePlace.getCityId()));
        $this$execute.bindString(2, (String) this$0.favoritePlaceAdapter.getLocationAdapter().encode($favoritePlace.getLocation()));
        $this$execute.bindString(3, $favoritePlace.getName());
        // A null userIndex binds SQL NULL; otherwise it is encoded and widened to a long for
        // bindLong.
        Integer userIndex = $favoritePlace.getUserIndex();
        Long userIndexValue;
        if (userIndex != null) {
            userIndexValue = ((Number) this$0.favoritePlaceAdapter.getUserIndexAdapter().encode(userIndex.intValue())).longValue();
        } else {
            userIndexValue = null;
        }
        $this$execute.bindLong(4, userIndexValue);
        return Unit.INSTANCE;
    }

    private static final Unit insert$lambda$1(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("FavoritePlace");
        return Unit.INSTANCE;
    }

    /**
     * The new value comes before the id, in the same order as the placeholders. Passing null
     * stores NULL in userIndex.
     */
    public final void updateUserIndex(Integer userIndex, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        getDriver().execute(-1232143062, "UPDATE FavoritePlace\nSET userIndex = ?\nWHERE id = ?", 2, statement -> updateUserIndex$lambda$0(userIndex, this, id, (SqlPreparedStatement) statement));
        notifyQueries(-1232143062, emit -> updateUserIndex$lambda$1((Function1) emit));
    }

    private static final Unit updateUserIndex$lambda$0(Integer $userIndex, FavoritePlaceQueries this$0, String $id, SqlPreparedStatement $this$execute) {
        Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
        Long userIndexValue;
        if ($userIndex != null) {
            userIndexValue = ((Number) this$0.favoritePlaceAdapter.getUserIndexAdapter().encode($userIndex.intValue())).longValue();
        } else {
            userIndexValue = null;
        }
        // Index 0 fills the SET value and index 1 the WHERE id.
        $this$execute.bindLong(0, userIndexValue);
        $this$execute.bindString(1, (String) this$0.favoritePlaceAdapter.getIdAdapter().encode(FavoritePlaceId.of($id)));
        return Unit.INSTANCE;
    }

    private static final Unit updateUserIndex$lambda$1(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("FavoritePlace");
        return Unit.INSTANCE;
    }

    /**
     * The name is written as given, with no adapter; only the id is encoded.
     */
    public final void updateName(String name, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        getDriver().execute(-436770472, "UPDATE FavoritePlace\nSET name = ?\nWHERE id = ?", 2, statement -> updateName$lambda$0(name, this, id, (SqlPreparedStatement) statement));
        notifyQueries(-436770472, emit -> updateName$lambda$1((Function1) emit));
    }

    private static final Unit updateName$lambda$0(String $name, FavoritePlaceQueries this$0, String $id, SqlPreparedStatement $this$execute) {
        Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
        $this$execute.bindString(0, $name);
        $this$execute.bindString(1, (String) this$0.favoritePlaceAdapter.getIdAdapter().encode(FavoritePlaceId.of($id)));
        return Unit.INSTANCE;
    }

    private static final Unit updateName$lambda$1(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("FavoritePlace");
        return Unit.INSTANCE;
    }
}
