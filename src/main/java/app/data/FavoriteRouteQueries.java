/*
 * Reads and writes the FavoriteRoute table through a SqlDriver, converting between stored columns
 * and model values with the shared FavoriteRouteAdapters. Each read has a plain form that passes a
 * fixed mapper and a Mapped form that takes any five-argument mapper; the Mapped form wraps a
 * cursor lambda that decodes id, routeId, cityId, name and userIndex and hands them to that
 * mapper. Writes run a statement whose binder encodes parameters with the same adapters, then call
 * notifyQueries with an emit callback naming FavoriteRoute, so queries registered on that table
 * re-run after each change.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.model.id.FavoriteRouteId;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

/**
 * FavoriteRoute entity queries.
 * Provides CRUD operations for managing favorite routes in the database.
 */
public final class FavoriteRouteQueries extends TransacterImpl {
  /**
   * Shared by every row mapper and binder below; encoding on write and decoding on read use the
   * same adapter for a column so that stored values round-trip.
   */
  private final FavoriteRoute.FavoriteRouteAdapters adapters;

  public FavoriteRouteQueries(final SqlDriver driver, final FavoriteRoute.FavoriteRouteAdapters adapters) {
    super(driver);
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(adapters, "FavoriteRouteAdapter");
    this.adapters = adapters;
  }

  /**
   * Row mapper for cityListMapped. Reads columns by position in the SELECT order id, routeId,
   * cityId, name, userIndex; the first four must be non-null and are decoded through their
   * adapters, while a null userIndex stays null instead of going through the adapter.
   */
  private static Object mapCityListRow(final Function5 mapper, final FavoriteRouteQueries queries,
      final SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    ColumnAdapter idAdapter = queries.adapters.getIdAdapter();
    String id = cursor.getString(0);
    Intrinsics.checkNotNull(id);
    Object idValue = idAdapter.decode(id);
    ColumnAdapter routeIdAdapter = queries.adapters.getRouteIdAdapter();
    Long routeId = cursor.getLong(1);
    Intrinsics.checkNotNull(routeId);
    Object routeIdValue = routeIdAdapter.decode(routeId);
    ColumnAdapter cityIdAdapter = queries.adapters.getCityIdAdapter();
    Long cityId = cursor.getLong(2);
    Intrinsics.checkNotNull(cityId);
    Object cityIdValue = cityIdAdapter.decode(cityId);
    String name = cursor.getString(3);
    Intrinsics.checkNotNull(name);
    // A stored 3 is decoded by the userIndex adapter to a Number and narrowed with intValue, so
    // the mapper receives Integer 3; the fifth argument is always an Integer or null, never a
    // Long.
    Number storedUserIndex = cursor.getLong(4);
    Integer userIndex;
    if (storedUserIndex != null) {
      long longValue = storedUserIndex.longValue();
      userIndex = ((Number) queries.adapters.getUserIndexAdapter().decode(longValue)).intValue();
    } else {
      userIndex = null;
    }
    return mapper.invoke(idValue, routeIdValue, cityIdValue, name, userIndex);
  }

  /**
   * Emit callback for deleteAll; every write in this class emits the same table name, so each
   * change notifies every query listening on FavoriteRoute, whatever rows it selects.
   */
  private static Unit notifyRoutesCleared(final Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("FavoriteRoute");
    return Unit.INSTANCE;
  }

  /**
   * Row mapper for getRouteByIdMapped, with the same column order and null rules as
   * mapCityListRow; a change to that query's SELECT list must be matched here.
   */
  private static Object mapRouteByIdRow(final Function5 mapper, final FavoriteRouteQueries queries,
      final SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    ColumnAdapter idAdapter = queries.adapters.getIdAdapter();
    String id = cursor.getString(0);
    Intrinsics.checkNotNull(id);
    Object idValue = idAdapter.decode(id);
    ColumnAdapter routeIdAdapter = queries.adapters.getRouteIdAdapter();
    Long routeId = cursor.getLong(1);
    Intrinsics.checkNotNull(routeId);
    Object routeIdValue = routeIdAdapter.decode(routeId);
    ColumnAdapter cityIdAdapter = queries.adapters.getCityIdAdapter();
    Long cityId = cursor.getLong(2);
    Intrinsics.checkNotNull(cityId);
    Object cityIdValue = cityIdAdapter.decode(cityId);
    String name = cursor.getString(3);
    Intrinsics.checkNotNull(name);
    Number storedUserIndex = cursor.getLong(4);
    Integer userIndex;
    if (storedUserIndex != null) {
      long longValue = storedUserIndex.longValue();
      userIndex = ((Number) queries.adapters.getUserIndexAdapter().decode(longValue)).intValue();
    } else {
      userIndex = null;
    }
    return mapper.invoke(idValue, routeIdValue, cityIdValue, name, userIndex);
  }

  /**
   * Binds the five insert placeholders at indexes 0 to 4 in the INSERT column order. The id string
   * is wrapped with FavoriteRouteId.of before the id adapter encodes it to a String, and a null
   * userIndex binds SQL NULL without passing through the adapter.
   */
  private static Unit bindRouteValues(final FavoriteRouteQueries queries, final FavoriteRoute route,
      final SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, (String) queries.adapters.getIdAdapter().encode(FavoriteRouteId.of(route.getId())));
    statement.bindLong(1, (Long) queries.adapters.getRouteIdAdapter().encode(route.getRouteId()));
    statement.bindLong(2, (Long) queries.adapters.getCityIdAdapter().encode(route.getCityId()));
    statement.bindString(3, route.getName());
    Number userIndex = route.getUserIndex();
    Long storedUserIndex;
    if (userIndex != null) {
      int intValue = userIndex.intValue();
      storedUserIndex = ((Number) queries.adapters.getUserIndexAdapter().encode(intValue)).longValue();
    } else {
      storedUserIndex = null;
    }
    statement.bindLong(4, storedUserIndex);
    return Unit.INSTANCE;
  }

  private static Unit notifyRouteInserted(final Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("FavoriteRoute");
    return Unit.INSTANCE;
  }

  /**
   * Row mapper for listRoutesMapped, following the same positional reads and null handling as the
   * other two row mappers.
   */
  private static Object mapRouteListRow(final Function5 mapper, final FavoriteRouteQueries queries,
      final SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    ColumnAdapter idAdapter = queries.adapters.getIdAdapter();
    String id = cursor.getString(0);
    Intrinsics.checkNotNull(id);
    Object idValue = idAdapter.decode(id);
    ColumnAdapter routeIdAdapter = queries.adapters.getRouteIdAdapter();
    Long routeId = cursor.getLong(1);
    Intrinsics.checkNotNull(routeId);
    Object routeIdValue = routeIdAdapter.decode(routeId);
    ColumnAdapter cityIdAdapter = queries.adapters.getCityIdAdapter();
    Long cityId = cursor.getLong(2);
    Intrinsics.checkNotNull(cityId);
    Object cityIdValue = cityIdAdapter.decode(cityId);
    String name = cursor.getString(3);
    Intrinsics.checkNotNull(name);
    Number storedUserIndex = cursor.getLong(4);
    Integer userIndex;
    if (storedUserIndex != null) {
      long longValue = storedUserIndex.longValue();
      userIndex = ((Number) queries.adapters.getUserIndexAdapter().decode(longValue)).intValue();
    } else {
      userIndex = null;
    }
    return mapper.invoke(idValue, routeIdValue, cityIdValue, name, userIndex);
  }

  /**
   * Binder for deleteRoute: the raw id is wrapped and encoded exactly as on insert, so the WHERE
   * id = ? comparison sees the same stored form.
   */
  private static Unit bindRouteId(final FavoriteRouteQueries queries, final String id,
      final SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, (String) queries.adapters.getIdAdapter().encode(FavoriteRouteId.of(id)));
    return Unit.INSTANCE;
  }

  private static Unit notifyRouteDeleted(final Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("FavoriteRoute");
    return Unit.INSTANCE;
  }

  private static Unit notifyRouteNameUpdated(final Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("FavoriteRoute");
    return Unit.INSTANCE;
  }

  /**
   * Placeholders follow the SQL text: the name at index 0 for SET, the encoded id at index 1 for
   * WHERE.
   */
  private static Unit bindNameAndId(final String name, final FavoriteRouteQueries queries,
      final String id, final SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, name);
    statement.bindString(1, (String) queries.adapters.getIdAdapter().encode(FavoriteRouteId.of(id)));
    return Unit.INSTANCE;
  }

  /**
   * A null userIndex is bound as NULL, so updateUserIndex can clear the column; a value such as 2
   * goes through the userIndex adapter and is bound as a long.
   */
  private static Unit bindUserIndexAndId(final Integer userIndex, final FavoriteRouteQueries queries,
      final String id, final SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$this$execute");
    Long storedUserIndex;
    if (userIndex != null) {
      int intValue = userIndex.intValue();
      storedUserIndex = ((Number) queries.adapters.getUserIndexAdapter().encode(intValue)).longValue();
    } else {
      storedUserIndex = null;
    }
    statement.bindLong(0, storedUserIndex);
    statement.bindString(1, (String) queries.adapters.getIdAdapter().encode(FavoriteRouteId.of(id)));
    return Unit.INSTANCE;
  }

  private static Unit notifyUserIndexUpdated(final Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("FavoriteRoute");
    return Unit.INSTANCE;
  }

  public final Query<FavoriteRoute> listRoutes() {
    // Uses the shared RouteListMapper instance to build FavoriteRoute objects.
    return (Query) listRoutesMapped(RouteListMapper.instance);
  }

  /**
   * Lists all favorite routes
   *
   * @return Query of rows produced by the mapper
   */
  public final Query<FavoriteRoute> listRoutesMapped(final Function5 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    // Registered on the FavoriteRoute table, so the notifyQueries calls after each write below
    // make this query re-run.
    return (Query) QueryKt.Query(779229306, new String[] {
      "FavoriteRoute"
    }, getDriver(), "FavoriteRoute.sq", "list", "SELECT FavoriteRoute.id, FavoriteRoute.routeId, FavoriteRoute.cityId, FavoriteRoute.name, FavoriteRoute.userIndex FROM FavoriteRoute", cursor-> mapRouteListRow(mapper, this, (SqlCursor)cursor));
  }

  /**
   * Deletes a specific favorite route by ID
   *
   * @param id The unique identifier of the route to delete
   */
  public final void deleteRoute(final String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // Deleting an id that matches no row changes nothing but still notifies listeners, since
    // notifyQueries runs unconditionally after execute.
    getDriver().execute(1682954592, "DELETE FROM FavoriteRoute\nWHERE id = ?", 1, statement-> bindRouteId(this, id, (SqlPreparedStatement)statement));
    notifyQueries(1682954592,emit-> notifyRouteDeleted((Function1)emit));
  }

  public final Query<FavoriteRoute> getRouteById(final String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    return (Query) getRouteByIdMapped(id, RouteByIdMapper.instance);
  }

  /**
   * Retrieves a specific favorite route by ID
   *
   * @param id The unique identifier of the route to retrieve
   * @return Query for the route with the given ID
   */
  public final Query<FavoriteRoute> getRouteByIdMapped(final String id, final Function5 mapper) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    // The id is kept in RouteByIdQuery and bound on each execution, so re-runs after a
    // notification look up the same id.
    return (Query) new RouteByIdQuery(id, cursor-> mapRouteByIdRow(mapper, this, (SqlCursor)cursor));
  }

  /**
   * Gets all favorite routes for a specific city
   *
   * @param cityId The ID of the city to get routes for
   * @return Query of FavoriteRoute objects
   */
  public final Query<FavoriteRoute> cityList(final int cityId) {
    return (Query) cityListMapped(cityId, CityListMapper.instance);
  }

  /**
   * Inserts or replaces a favorite route
   *
   * @param FavoriteRoute The FavoriteRoute to insert or replace
   */
  public final void insertRoute(final FavoriteRoute FavoriteRoute) {
    Intrinsics.checkNotNullParameter(FavoriteRoute, "FavoriteRoute");
    // INSERT OR REPLACE overwrites a row that conflicts on a unique or primary key, so inserting a
    // route whose key already exists acts as an update.
    getDriver().execute(1433772949, "INSERT OR REPLACE INTO FavoriteRoute (id, routeId, cityId, name, userIndex) VALUES (?, ?, ?, ?, ?)", 5, statement-> bindRouteValues(this, FavoriteRoute, (SqlPreparedStatement)statement));
    notifyQueries(1433772949,emit-> notifyRouteInserted((Function1)emit));
  }

  /**
   * Gets all favorite routes for a specific city
   *
   * @param cityId The ID of the city to get routes for
   * @return Query of rows produced by the mapper
   */
  public final Query<FavoriteRoute> cityListMapped(final int cityId, final Function5 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    // Builds a CityListQuery that keeps cityId and binds it, encoded through the cityId adapter,
    // each time the query executes.
    return (Query) new CityListQuery(cityId, cursor-> mapCityListRow(mapper, this, (SqlCursor)cursor));
  }

  /**
   * Deletes all favorite routes
   */
  public final void deleteAll() {
    getDriver().execute(-1621931535, "DELETE FROM FavoriteRoute", 0, null);
    notifyQueries(-1621931535,emit-> notifyRoutesCleared((Function1)emit));
  }

  /**
   * Updates the user index for a specific route
   *
   * @param userIndex The new user-defined sort order
   * @param id The unique identifier of the route to update
   */
  public final void updateUserIndex(final Integer userIndex, final String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // userIndex is not null-checked, unlike id: passing null sets the column to NULL through
    // bindUserIndexAndId.
    getDriver().execute(24576876, "UPDATE FavoriteRoute\nSET userIndex = ?\nWHERE id = ?", 2, statement-> bindUserIndexAndId(userIndex, this, id, (SqlPreparedStatement)statement));
    notifyQueries(24576876,emit-> notifyUserIndexUpdated((Function1)emit));
  }

  /**
   * Updates the name of a specific favorite route
   *
   * @param name The new name of the route
   * @param id The unique identifier of the route to update
   */
  public final void updateName(final String name, final String id) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(id, "id");
    // The name is bound unchanged with no adapter; only the id is encoded.
    getDriver().execute(1682970650, "UPDATE FavoriteRoute\nSET name = ?\nWHERE id = ?", 2, statement-> bindNameAndId(name, this, id, (SqlPreparedStatement)statement));
    notifyQueries(1682970650,emit-> notifyRouteNameUpdated((Function1)emit));
  }

  /**
   * Query for one id that runs its SELECT through the driver on each execute and registers
   * listeners on the FavoriteRoute table, so it refreshes after any write in the outer class.
   */
  private final class RouteByIdQuery extends Query {
    private final String routeId;

    private RouteByIdQuery(final String id, final Function1 mapper) {
      super(mapper);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      this.routeId = id;
    }

    /**
     * Reads the id from the query instance rather than from a captured local, so it binds whatever
     * id this query was created with.
     */
    private static Unit bindRouteIdParam(final FavoriteRouteQueries queries, final RouteByIdQuery query,
        final SqlPreparedStatement statement) {
      Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
      statement.bindString(0, (String) queries.adapters.getIdAdapter().encode(FavoriteRouteId.of(query.routeId)));
      return Unit.INSTANCE;
    }

    @Override
    public QueryResult execute(Function1 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // The column order of this SELECT is what mapRouteByIdRow reads by index.
      return FavoriteRouteQueries.this.getDriver().executeQuery(579320826, "SELECT FavoriteRoute.id, FavoriteRoute.routeId, FavoriteRoute.cityId, FavoriteRoute.name, FavoriteRoute.userIndex FROM FavoriteRoute\nWHERE id = ?", mapper, 1, statement-> bindRouteIdParam(FavoriteRouteQueries.this, this, (SqlPreparedStatement)statement));
    }

    @Override
    public String toString() {
      return "FavoriteRoute.sq:get";
    }

    @Override
    public void addListener(Query.Listener listener) {
      // addListener and removeListener name the same table, so a listener added here can be
      // removed again.
      Intrinsics.checkNotNullParameter(listener, "listener");
      FavoriteRouteQueries.this.getDriver().addListener(new String[] {
        "FavoriteRoute"
      }, listener);
    }

    @Override
    public void removeListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      FavoriteRouteQueries.this.getDriver().removeListener(new String[] {
        "FavoriteRoute"
      }, listener);
    }
  }

  /**
   * Query for the routes of one city; like RouteByIdQuery it binds its stored parameter on each
   * execute and listens on the whole FavoriteRoute table, so a write to any city's routes re-runs
   * it.
   */
  private final class CityListQuery extends Query {
    private final int cityId;

    public CityListQuery(final int cityId, final Function1 mapper) {
      super(mapper);
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      this.cityId = cityId;
    }

    private static Unit bindCityId(final FavoriteRouteQueries queries, final CityListQuery query,
        final SqlPreparedStatement statement) {
      Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
      // The int cityId is encoded by the cityId adapter and cast to Long for bindLong, so the
      // adapter has to produce a Long here or the cast fails.
      statement.bindLong(0, (Long) queries.adapters.getCityIdAdapter().encode(query.cityId));
      return Unit.INSTANCE;
    }

    @Override
    public QueryResult execute(Function1 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // The same five columns in the same order as the other SELECTs, which mapCityListRow reads
      // by index.
      return FavoriteRouteQueries.this.getDriver().executeQuery(1502751365, "SELECT FavoriteRoute.id, FavoriteRoute.routeId, FavoriteRoute.cityId, FavoriteRoute.name, FavoriteRoute.userIndex FROM FavoriteRoute WHERE cityId = ?", mapper, 1, statement-> bindCityId(FavoriteRouteQueries.this, this, (SqlPreparedStatement)statement));
    }

    @Override
    public String toString() {
      return "FavoriteRoute.sq:cityList";
    }

    @Override
    public void addListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      FavoriteRouteQueries.this.getDriver().addListener(new String[] {
        "FavoriteRoute"
      }, listener);
    }

    @Override
    public void removeListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      FavoriteRouteQueries.this.getDriver().removeListener(new String[] {
        "FavoriteRoute"
      }, listener);
    }
  }
}
