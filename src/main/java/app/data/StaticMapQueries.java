/*
 * Runs the SQL for the StaticMap table through a SqlDriver and converts rows to and from StaticMap
 * using the adapters passed at construction. Reads come in two shapes. list is built with
 * QueryKt.Query over the whole table. queryByCity is built from the private CityListQuery, which
 * binds one city id and filters on it. Both read paths decode each row the same way, allow path
 * and syncTime to be NULL, and pass eight values to a mapper. Each write executes one statement
 * and then calls notifyQueries with that statement's identifier, emitting "StaticMap". Both read
 * paths listen on that table, so open queries re-run after any write.
 */
package app.data;

import kotlinx.datetime.Instant;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class StaticMapQueries extends TransacterImpl {
  /**
   * Converters for remoteId, cityId and syncTime. id, url, name, path and selected are bound and
   * read directly.
   */
  private final StaticMap.StaticMapAdapters staticMapAdapter;

  public StaticMapQueries(SqlDriver driver, StaticMap.StaticMapAdapters staticMapAdapter) {
    super(driver);
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(staticMapAdapter, "StaticMapAdapter");
    this.staticMapAdapter = staticMapAdapter;
  }

  /**
   * These static accessors let the inner CityListQuery reach the driver and adapters of its
   * enclosing instance.
   */
  public static final SqlDriver driverOf(StaticMapQueries staticMapQueries) {
    return staticMapQueries.getDriver();
  }

  public static final StaticMap.StaticMapAdapters staticMapAdapterOf(StaticMapQueries staticMapQueries) {
    return staticMapQueries.staticMapAdapter;
  }

  private static final Object mapCityListRow(Function8 mapper,
      StaticMapQueries this$0, SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");

    // Indices 0 to 7 follow the column order of the cityList SELECT. id, remoteId, cityId, url,
    // name and selected must be non-NULL or checkNotNull throws. path is read without a check and
    // may be null.
    var id = cursor.getString(0);
    Intrinsics.checkNotNull(id);
    var staticMapAdapters = this$0.staticMapAdapter;
    var remoteIdAdapter = staticMapAdapters.getRemoteIdAdapter();
    var number = cursor.getLong(1);
    Intrinsics.checkNotNull(number);
    var remoteId = remoteIdAdapter.decode(number);
    staticMapAdapters = this$0.staticMapAdapter;
    var cityIdAdapter = staticMapAdapters.getCityIdAdapter();
    number = cursor.getLong(2);
    Intrinsics.checkNotNull(number);
    var cityId = cityIdAdapter.decode(number);
    var url = cursor.getString(3);
    Intrinsics.checkNotNull(url);
    var name = cursor.getString(4);
    Intrinsics.checkNotNull(name);
    var path = cursor.getString(5);
    var selected = cursor.getBoolean(6);
    Intrinsics.checkNotNull(selected);
    var syncTimeValue = cursor.getLong(7);
    // A null syncTime column yields a null Instant without calling the adapter.
    var syncTime = ((Instant) (syncTimeValue != null ? this$0.staticMapAdapter.getSyncTimeAdapter().decode(syncTimeValue.longValue()) : null));
    return mapper.invoke(id, remoteId, cityId, url, name, path, selected,
        syncTime);
  }

  /**
   * This is the target of queryByCity's mapper. path and syncTime are the only parameters allowed
   * to be null.
   */
  private static final StaticMap createStaticMap(String id, int remoteId, int cityId, String url,
      String name, String path, boolean selected, Instant syncTime) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(name, "name");
    return new StaticMap(id, remoteId, cityId, url, name, path, selected, syncTime);
  }

  private static final Unit notifyStaticMapDeleted(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("StaticMap");
    return Unit.INSTANCE;
  }

  /**
   * Binds the single placeholder of clearSelectedInCity with the city id, encoded through the same
   * cityId adapter that inserts use.
   */
  private static final Unit bindCityId(StaticMapQueries this$0, int cityId, SqlPreparedStatement $this$execute) {
    Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
    var encoded = this$0.staticMapAdapter.getCityIdAdapter().encode(cityId);
    $this$execute.bindLong(0, ((Long) encoded));
    return Unit.INSTANCE;
  }

  private static final Unit notifyStaticMapCleared(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("StaticMap");
    return Unit.INSTANCE;
  }

  /**
   * Binds all eight INSERT placeholders by zero-based index, in the column order of the statement.
   * path is passed as is, so a null path stores NULL.
   */
  private static final Unit bindStaticMap(StaticMap staticMap, StaticMapQueries this$0,
      SqlPreparedStatement $this$execute) {
    Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
    $this$execute.bindString(0, staticMap.getId());
    var staticMapAdapters = this$0.staticMapAdapter;
    var remoteIdAdapter = staticMapAdapters.getRemoteIdAdapter();
    var encoded = remoteIdAdapter.encode(staticMap.getRemoteId());
    $this$execute.bindLong(1, ((Long) encoded));
    staticMapAdapters = this$0.staticMapAdapter;
    var cityIdAdapter = staticMapAdapters.getCityIdAdapter();
    encoded = cityIdAdapter.encode(staticMap.getCityId());
    $this$execute.bindLong(2, ((Long) encoded));
    $this$execute.bindString(3, staticMap.getUrl());
    $this$execute.bindString(4, staticMap.getName());
    $this$execute.bindString(5, staticMap.getPath());
    $this$execute.bindBoolean(6, staticMap.isSelected());
    var syncTime = staticMap.getSyncTime();
    // A null syncTime skips the adapter and binds NULL. Otherwise the adapter's result is read as
    // a Number and boxed to Long, so any numeric type it returns is accepted.
    encoded = syncTime != null
        ? Long.valueOf(((Number) this$0.staticMapAdapter.getSyncTimeAdapter().encode(syncTime)).longValue()) : null;
    $this$execute.bindLong(7, ((Long) encoded));
    return Unit.INSTANCE;
  }

  private static final Unit notifyStaticMapReplaced(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("StaticMap");
    return Unit.INSTANCE;
  }

  /**
   * Decodes the same way as mapCityListRow and is used by listMapped. If the columns of either
   * SELECT change, update the matching mapper too.
   */
  private static final Object mapStaticMapRow(Function8 mapper,
      StaticMapQueries this$0, SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");

    var id = cursor.getString(0);
    Intrinsics.checkNotNull(id);
    var staticMapAdapters = this$0.staticMapAdapter;
    var remoteIdAdapter = staticMapAdapters.getRemoteIdAdapter();
    var number = cursor.getLong(1);
    Intrinsics.checkNotNull(number);
    var remoteId = remoteIdAdapter.decode(number);
    staticMapAdapters = this$0.staticMapAdapter;
    var cityIdAdapter = staticMapAdapters.getCityIdAdapter();
    number = cursor.getLong(2);
    Intrinsics.checkNotNull(number);
    var cityId = cityIdAdapter.decode(number);
    var url = cursor.getString(3);
    Intrinsics.checkNotNull(url);
    var name = cursor.getString(4);
    Intrinsics.checkNotNull(name);
    var path = cursor.getString(5);
    var selected = cursor.getBoolean(6);
    Intrinsics.checkNotNull(selected);
    var syncTimeValue = cursor.getLong(7);
    var syncTime = ((Instant) (syncTimeValue != null ? this$0.staticMapAdapter.getSyncTimeAdapter().decode(syncTimeValue.longValue()) : null));
    return mapper.invoke(id, remoteId, cityId, url, name, path, selected,
        syncTime);
  }

  /**
   * Builds the object the same way as createStaticMap and serves as the target of the whole-table
   * list mapper.
   */
  private static final StaticMap buildStaticMap(String id, int remoteId, int cityId, String url,
      String name, String path, boolean selected, Instant syncTime) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(name, "name");
    return new StaticMap(id, remoteId, cityId, url, name, path, selected, syncTime);
  }

  /**
   * Binds cityId to index 0 and remoteId to index 1, matching the placeholder order in
   * selectStaticMap's WHERE clause. Swapping them would select the wrong rows.
   */
  private static final Unit bindCityIdAndRemoteId(StaticMapQueries this$0, int cityId,
      int remoteId, SqlPreparedStatement $this$execute) {
    Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
    var encoded = this$0.staticMapAdapter.getCityIdAdapter().encode(cityId);
    $this$execute.bindLong(0, ((Long) encoded));
    encoded = this$0.staticMapAdapter.getRemoteIdAdapter().encode(remoteId);
    $this$execute.bindLong(1, ((Long) encoded));
    return Unit.INSTANCE;
  }

  private static final Unit notifyStaticMapSelected(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("StaticMap");
    return Unit.INSTANCE;
  }

  /**
   * The third lambda parameter is named rowCityId because a lambda parameter may not reuse the
   * name of the enclosing cityId parameter. It carries the value read from each row.
   */
  public final Query<StaticMap> queryByCity(int cityId) {
    return (Query) cityListQuery(cityId, (id, remoteId, rowCityId, url, name, path, selected,
        syncTime) ->
        createStaticMap((String) id, (Integer) remoteId, (Integer) rowCityId, (String) url,
            (String) name, (String) path, (Boolean) selected, (Instant) syncTime));
  }

  /**
   * Returns a fresh CityListQuery on each call. The city id is fixed at creation, so a different
   * city needs a new query.
   */
  public final Query<StaticMap> cityListQuery(int cityId, Function8 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    return (Query) new CityListQuery(cityId, (cursor) -> {
      return mapCityListRow(mapper, this, (SqlCursor) cursor);
    });
  }

  // The cityList query, bound to one city id.
  private final class CityListQuery extends Query {
    /**
     * Captured at construction and read each time execute binds the statement, so every re-run
     * filters on the same city.
     */
    private final int cityId;

    public CityListQuery(int cityId, Function1 mapper) {
      super(mapper);
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      this.cityId = cityId;
    }

    /**
     * Encodes the stored city id with the enclosing instance's cityId adapter, the one used when
     * inserting, so the WHERE comparison matches the stored form.
     */
    private static final Unit bindQueryCityId(
        StaticMapQueries queries,
        CityListQuery query,
        SqlPreparedStatement $this$executeQuery) {
      Intrinsics.checkNotNullParameter($this$executeQuery, "$this$executeQuery");
      var encoded = staticMapAdapterOf(queries).getCityIdAdapter().encode(query.cityId);
      $this$executeQuery.bindLong(0, ((Long) encoded));
      return Unit.INSTANCE;
    }

    @Override
    public QueryResult execute(Function1 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      var driver = driverOf(StaticMapQueries.this); var queries = StaticMapQueries.this;
      // Each call prepares and runs the query anew with the caller's mapper, and the binder fills
      // the single cityId placeholder.
      return driver.executeQuery(773042054,
          "SELECT StaticMap.id, StaticMap.remoteId, StaticMap.cityId, StaticMap.url, StaticMap.name"
          + ", StaticMap.path, StaticMap.selected, StaticMap.syncTime FROM StaticMap WHERE "
          + "cityId = ?", mapper, 1, (statement) -> {
        return bindQueryCityId(queries, this, (SqlPreparedStatement) statement);
      });
    }

    @Override
    public void addListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Listens on the whole StaticMap table, not just this city, so a write for any city re-runs
      // this query.
      driverOf(StaticMapQueries.this).addListener(new String[]{"StaticMap"}, listener);
    }

    @Override
    public void removeListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      driverOf(StaticMapQueries.this).removeListener(new String[]{"StaticMap"}, listener);
    }

    @Override
    public String toString() {
      return "StaticMap.sq:cityList";
    }
  }

  public final void deleteAll() {
    // Removes every row with no bound arguments, then notifies StaticMap listeners even when
    // nothing was deleted.
    getDriver().execute(-2116891504, "DELETE FROM StaticMap", 0, null);
    notifyQueries(-2116891504, (emit) -> {
      return notifyStaticMapDeleted((Function1) emit);
    });
  }

  /**
   * Unselects every map in the city. To leave a single selection, call this before
   * selectStaticMap; in the other order the new selection is cleared.
   */
  public final void clearSelectedInCity(int cityId) {
    getDriver().execute(-1080312934, """
        UPDATE StaticMap
        SET selected = 0
        WHERE cityId = ?""", 1, (execute) -> {
      return bindCityId(this, cityId, (SqlPreparedStatement) execute);
    });
    notifyQueries(-1080312934, (emitTo) -> {
      return notifyStaticMapCleared((Function1) emitTo);
    });
  }

  public final void insert(StaticMap StaticMap) {
    Intrinsics.checkNotNullParameter(StaticMap, "StaticMap");
    // Under INSERT OR REPLACE, on a conflict with a uniqueness constraint SQLite removes the old
    // row first. Re-inserting an existing map therefore overwrites it, including its selected
    // flag.
    getDriver().execute(-1025084202, "INSERT OR REPLACE INTO StaticMap (id, remoteId, cityId, url, name, path, "
        + "selected, syncTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", 8, (execute) -> {
      return bindStaticMap(StaticMap, this, (SqlPreparedStatement) execute);
    });
    notifyQueries(-1025084202, (emitTo) -> {
      return notifyStaticMapReplaced((Function1) emitTo);
    });
  }

  /**
   * The casts unbox remoteId, cityId and selected. path and syncTime pass through and may be null.
   */
  public final Query<StaticMap> list() {
    return (Query) listMapped((id, remoteId, cityId, url, name, path, selected,
        syncTime) ->
        buildStaticMap((String) id, (Integer) remoteId, (Integer) cityId, (String) url,
            (String) name, (String) path, (Boolean) selected, (Instant) syncTime));
  }

  public final Query listMapped(Function8 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    // Registered under the table name "StaticMap", which every write emits, so the whole-table
    // list refreshes after any insert, delete or selection change.
    return (QueryKt.Query(347620859, new String[]{"StaticMap"}, this.getDriver(), "StaticMap.sq", "list",
        "SELECT StaticMap.id, StaticMap.remoteId, StaticMap.cityId, StaticMap.url, StaticMap.name"
        + ", StaticMap.path, StaticMap.selected, StaticMap.syncTime FROM StaticMap", (cursor) -> {
       return mapStaticMapRow(mapper, this, (SqlCursor)cursor);
    }));
  }

  public final void selectStaticMap(int cityId, int remoteId) {
    // Sets selected on rows that match both the city and the remote id but does not unselect
    // others. If nothing matches, no row changes, yet listeners are still notified.
    getDriver().execute(-747313383, "UPDATE StaticMap\nSET selected = 1\nWHERE cityId = ? AND remoteId = ?",
        2, (execute) -> {
      return bindCityIdAndRemoteId(this, cityId, remoteId, (SqlPreparedStatement) execute);
    });
    notifyQueries(-747313383, (emitTo) -> {
      return notifyStaticMapSelected((Function1) emitTo);
    });
  }
}
