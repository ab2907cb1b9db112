/*
 * Database access for the Stop table: it reads rows by one id, by a collection of ids or all at
 * once, replaces a row by id, and clears the table. Reads return lazy Query objects whose row
 * lambdas decode columns 0 to 3 (id, name, location, routes) through the shared Stop.StopAdapter
 * and pass them to a four-argument mapper. The get methods supply a mapper that builds a Stop.
 * Writes run through the driver and then notify listeners registered under the table name "Stop";
 * every query here listens on that name, so writes re-trigger them.
 */
package app.data;

import app.geo.Coordinate;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StopQueries extends TransacterImpl {
  /**
   * Supplies the id, location and routes converters. Reads decode with them and upsert encodes
   * with them, so the two directions must agree for a stored row to read back unchanged.
   */
  private final Stop.StopAdapter StopAdapter;

  public StopQueries(
    SqlDriver driver,
    Stop.StopAdapter StopAdapter
  ) {
    super(driver);
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(StopAdapter, "StopAdapter");
    this.StopAdapter = StopAdapter;
  }

  public final void deleteAll() {
    // The same number is passed to execute and to notifyQueries; it identifies this statement to
    // the driver.
    getDriver().execute(1251615422, "DELETE FROM Stop", 0, null);
    // Listeners on "Stop" are told of the change only after the delete has run.
    notifyQueries(1251615422, StopQueries::deleteAll$lambda$0);
  }

  public final Query<Stop> getById(int id) {
    // The default mapper casts the decoded id to Integer and unboxes it, so the id adapter must
    // decode to an Integer or this throws ClassCastException.
    return (Query) selectById(id, (rowId, rowName, rowLocation, rowRoutes) -> getById$lambda$3$lambda$2((Integer) rowId, (String) rowName, (Coordinate) rowLocation, (List) rowRoutes));
  }

  public final Query<Stop> selectById(int id, Function4 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    // This only builds the query. Nothing runs until the returned Query is executed, and then the
    // mapper runs once per returned row.
    return (Query) new ByIdQuery(id, cursor -> selectById$lambda$1(mapper, this, (SqlCursor) cursor));
  }

  private static final Object selectById$lambda$1(Function4 $mapper, StopQueries this$0, SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    ColumnAdapter adapter = this$0.StopAdapter.getIdAdapter();
    // Columns are read by position, so this order must match the SELECT list in ByIdQuery. A null
    // in any of the four columns fails checkNotNull and throws instead of reaching the mapper.
    Long rawId = cursor.getLong(0);
    Intrinsics.checkNotNull(rawId);
    Object id = adapter.decode(rawId);
    String name = cursor.getString(1);
    Intrinsics.checkNotNull(name);
    adapter = this$0.StopAdapter.getLocationAdapter();
    String rawValue = cursor.getString(2);
    Intrinsics.checkNotNull(rawValue);
    Object location = adapter.decode(rawValue);
    adapter = this$0.StopAdapter.getRoutesAdapter();
    rawValue = cursor.getString(3);
    Intrinsics.checkNotNull(rawValue);
    return $mapper.invoke(id, name, location, adapter.decode(rawValue));
  }

  /**
   * Assembles a Stop from the decoded values; the checks reject nulls that a caller of the raw
   * Function4 could still pass.
   */
  private static final Stop getById$lambda$3$lambda$2(int _id, String name, Coordinate location, List routes) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(routes, "routes");
    return new Stop(_id, name, location, routes);
  }

  public final Query<Stop> getByIds(Collection id) {
    Intrinsics.checkNotNullParameter(id, "id");
    return (Query) selectByIds(id, (rowId, rowName, rowLocation, rowRoutes) -> getByIds$lambda$6$lambda$5((Integer) rowId, (String) rowName, (Coordinate) rowLocation, (List) rowRoutes));
  }

  public final Query<Stop> selectByIds(Collection id, Function4 mapper) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    return (Query) new ByIdsQuery(id, cursor -> selectByIds$lambda$4(mapper, this, (SqlCursor) cursor));
  }

  /**
   * Same per-row decoding as selectById$lambda$1. A change to the column layout must be made in
   * all three row lambdas.
   */
  private static final Object selectByIds$lambda$4(Function4 $mapper, StopQueries this$0, SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    ColumnAdapter adapter = this$0.StopAdapter.getIdAdapter();
    Long rawId = cursor.getLong(0);
    Intrinsics.checkNotNull(rawId);
    Object id = adapter.decode(rawId);
    String name = cursor.getString(1);
    Intrinsics.checkNotNull(name);
    adapter = this$0.StopAdapter.getLocationAdapter();
    String rawValue = cursor.getString(2);
    Intrinsics.checkNotNull(rawValue);
    Object location = adapter.decode(rawValue);
    adapter = this$0.StopAdapter.getRoutesAdapter();
    rawValue = cursor.getString(3);
    Intrinsics.checkNotNull(rawValue);
    return $mapper.invoke(id, name, location, adapter.decode(rawValue));
  }

  private static final Stop getByIds$lambda$6$lambda$5(int _id, String name, Coordinate location, List routes) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(routes, "routes");
    return new Stop(_id, name, location, routes);
  }

  public final void upsert(final Stop Stop) {
    Intrinsics.checkNotNullParameter(Stop, "Stop");
    // INSERT OR REPLACE keyed on id replaces an existing row with the same id in full rather than
    // merging it. The 4 tells the driver how many parameters the binder fills.
    getDriver().execute(319415400, "INSERT OR REPLACE INTO Stop (id, name, location, routes) VALUES (?, ?, ?, ?)", 4, statement -> upsert$lambda$7(this, Stop, statement));
    notifyQueries(319415400, StopQueries::upsert$lambda$8);
  }

  private static final Unit upsert$lambda$7(final StopQueries this$0, final Stop $Stop, SqlPreparedStatement $this$execute) {
    Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
    // Parameters are bound at indexes 0 to 3 in column-list order. The id, location and routes are
    // encoded by the adapters, and name is bound raw.
    $this$execute.bindLong(0, (Long)this$0.StopAdapter.getIdAdapter().encode($Stop.getId()));
    $this$execute.bindString(1, $Stop.getName());
    $this$execute.bindString(2, (String)this$0.StopAdapter.getLocationAdapter().encode($Stop.getLocation()));
    $this$execute.bindString(3, (String)this$0.StopAdapter.getRoutesAdapter().encode($Stop.getRoutes()));
    return Unit.INSTANCE;
  }

  /**
   * Calls emit with the table name so that every query listening on "Stop" learns of the write.
   */
  private static final Unit upsert$lambda$8(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("Stop");
    return Unit.INSTANCE;
  }

  public final Query<Stop> getAll() {
    return (Query) selectAll((rowId, rowName, rowLocation, rowRoutes) -> getAll$lambda$11((Integer) rowId, (String) rowName, (Coordinate) rowLocation, (List) rowRoutes));
  }

  public final Query<Stop> selectAll(final Function4 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    // The table array decides which notifications make this query re-run; the file name and the
    // "list" label only identify it.
    return (Query) QueryKt.Query(733377037, new String[]{"Stop"}, getDriver(), "Stop.sq", "list", "SELECT Stop.id, Stop.name, Stop.location, Stop.routes FROM Stop", cursor -> selectAll$lambda$9(mapper, this, cursor));
  }

  private static final Object selectAll$lambda$9(Function4 mapper, StopQueries this$0, final SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    ColumnAdapter adapter = this$0.StopAdapter.getIdAdapter();
    Long rawId = cursor.getLong(0);
    Intrinsics.checkNotNull(rawId);
    Object id = adapter.decode(rawId);
    String name = cursor.getString(1);
    Intrinsics.checkNotNull(name);
    adapter = this$0.StopAdapter.getLocationAdapter();
    String rawValue = cursor.getString(2);
    Intrinsics.checkNotNull(rawValue);
    Object location = adapter.decode(rawValue);
    adapter = this$0.StopAdapter.getRoutesAdapter();
    rawValue = cursor.getString(3);
    Intrinsics.checkNotNull(rawValue);
    // Returns whatever the caller's mapper builds, so selectAll can yield types other than Stop.
    return mapper.invoke(id, name, location, adapter.decode(rawValue));
  }

  private static final Stop getAll$lambda$11(int _id, String name, Coordinate location, List routes) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(routes, "routes");
    return new Stop(_id, name, location, routes);
  }

  private static final Unit deleteAll$lambda$0(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("Stop");
    return Unit.INSTANCE;
  }

  private final class ByIdQuery extends Query {
    private final int id;

    public ByIdQuery(int id, Function1 mapper) {
      super(mapper);
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      this.id = id;
    }

    @Override
    public QueryResult execute(Function1 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // Binds the single placeholder to the encoded id and returns only rows whose id matches.
      return getDriver().executeQuery(-1084726265, "SELECT Stop.id, Stop.name, Stop.location, Stop.routes FROM Stop WHERE id = ?", mapper, 1, statement -> execute$lambda$0(StopQueries.this, this, statement));
    }

    @Override
    public void addListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Because this listens on the whole "Stop" table, any upsert or deleteAll here notifies the
      // query, even when the changed row has a different id.
      getDriver().addListener(new String[]{"Stop"}, listener);
    }

    @Override
    public void removeListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      getDriver().removeListener(new String[]{"Stop"}, listener);
    }

    @Override
    public String toString() {
      return "Stop.sq:get";
    }

    private static final Unit execute$lambda$0(final StopQueries this$0, final StopQueries.ByIdQuery this$1, SqlPreparedStatement $this$executeQuery) {
      Intrinsics.checkNotNullParameter($this$executeQuery, "$this$executeQuery");
      $this$executeQuery.bindLong(0, (Long)this$0.StopAdapter.getIdAdapter().encode(this$1.id));
      return Unit.INSTANCE;
    }
  }

  private final class ByIdsQuery extends Query {
    private final Collection ids;

    public ByIdsQuery(Collection id, Function1 mapper) {
      super(mapper);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      this.ids = id;
    }

    @Override
    public QueryResult execute(Function1 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // The placeholder list is built from the collection size at execution time, so the SQL text
      // varies with the number of ids. For that reason the statement identifier is null here,
      // unlike the fixed-text queries.
      String isql = createArguments(this.ids.size());
      return getDriver().executeQuery(null, "SELECT Stop.id, Stop.name, Stop.location, Stop.routes FROM Stop WHERE id IN " + isql, mapper, this.ids.size(), statement -> execute$lambda$0(this, StopQueries.this, statement));
    }

    @Override
    public void addListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      getDriver().addListener(new String[]{"Stop"}, listener);
    }

    @Override
    public void removeListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      getDriver().removeListener(new String[]{"Stop"}, listener);
    }

    @Override
    public String toString() {
      return "Stop.sq:idsList";
    }

    private static final Unit execute$lambda$0(final StopQueries.ByIdsQuery this$0, final StopQueries this$1, SqlPreparedStatement $this$executeQuery) {
      Intrinsics.checkNotNullParameter($this$executeQuery, "$this$executeQuery");
      // Ids are bound in the collection's iteration order, each at its placeholder's position. For
      // example, with ids [7, 9] the first pass binds encode(7) at 0 and the second binds
      // encode(9) at 1.
      int index = 0;

      Iterator iterator = ((Iterable)this$0.ids).iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int current = index;
         index = index + 1;
         // Guards against the running index overflowing past Integer.MAX_VALUE
         if(current < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         // Each element must be a Number. intValue() narrows it to int before the id adapter
         // encodes it.
         int it = ((Number)item).intValue();
         $this$executeQuery.bindLong(current, (Long)this$1.StopAdapter.getIdAdapter().encode(it));
      }

      return Unit.INSTANCE;
    }
  }
}
