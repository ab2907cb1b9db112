/*
 * Reads and writes rows of the FavoriteSchedule table through a SQLDelight driver, converting each
 * column with the column adapters held in one FavoriteSchedule adapter bundle. The read methods
 * run no SQL themselves: each builds a Query whose row mapper decodes the seven columns in SELECT
 * order and hands them to a Function7, and the default mappers turn them into FavoriteSchedule
 * objects. Each write runs one statement through the driver and then notifies listeners of the
 * FavoriteSchedule table. Every query here registers on that same table, so live queries are told
 * to re-run after any insert, update or delete made through this class.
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

import app.model.id.FavoriteScheduleId;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteScheduleQueries extends TransacterImpl {
   /**
    * Supplies the column adapters used for every bind and every decode below; the constructor
    * requires it to be non-null.
    */
   private final FavoriteSchedule.FavoriteScheduleAdapter adapter;

   public FavoriteScheduleQueries(SqlDriver driver, FavoriteSchedule.FavoriteScheduleAdapter favoriteScheduleAdapter) {
      super(driver);
      Intrinsics.checkNotNullParameter(driver, "driver");
      Intrinsics.checkNotNullParameter(favoriteScheduleAdapter, "FavoriteScheduleAdapter");
      this.adapter = favoriteScheduleAdapter;
   }

   /**
    * These static accessors let the inner query classes reach the driver and adapter of their
    * enclosing instance.
    */
   public static final SqlDriver getDriver(FavoriteScheduleQueries queries) {
      return queries.getDriver();
   }

   public static final FavoriteSchedule.FavoriteScheduleAdapter getAdapter(FavoriteScheduleQueries queries) {
      return queries.adapter;
   }

   public final Query<FavoriteSchedule> list() {
      // The cast to a FavoriteSchedule query holds only because ListMapper builds FavoriteSchedule
      // values.
      return (Query) this.listMapped(ListMapper.INSTANCE);
   }

   /**
    * The query covers the whole table and registers on FavoriteSchedule. Each cursor row passes
    * through mapListRow to the given mapper, which must accept values in the order id, cityId,
    * routeId, stopId, direction, name, userIndex.
    */
   public final Query listMapped(Function7 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      return QueryKt.Query(1770669790, new String[]{"FavoriteSchedule"}, this.getDriver(), "FavoriteSchedule.sq", "list", "SELECT FavoriteSchedule.id, FavoriteSchedule.cityId, FavoriteSchedule.routeId, FavoriteSchedule.stopId, FavoriteSchedule.direction, FavoriteSchedule.name, FavoriteSchedule.userIndex FROM FavoriteSchedule", cursor -> this.mapListRow(mapper, cursor));
   }

   public final Query<FavoriteSchedule> getById(String id) {
      // The id stays a raw string here and is only wrapped and encoded when the query executes.
      Intrinsics.checkNotNullParameter(id, "id");
      return (Query) this.getByIdMapped(id, GetMapper.INSTANCE);
   }

   public final Query getByIdMapped(String id, Function7 mapper) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // The three-argument constructor is used because the two-argument one is private; the null
      // marker is ignored.
      return new ScheduleByIdQuery(id, cursor -> this.mapGetRow(mapper, (SqlCursor) cursor), (DefaultConstructorMarker)null);
   }

   public final Query<FavoriteSchedule> cityList(int cityId) {
      // The city id is fixed when the query is built, so showing another city needs a new query.
      return (Query) this.cityListMapped(cityId, CityListMapper.INSTANCE);
   }

   public final Query cityListMapped(int cityId, Function7 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      return new CityListQuery(cityId, cursor -> this.mapCityListRow(mapper, (SqlCursor) cursor));
   }

   /**
    * With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of making
    * the insert fail. Parameters bind by zero-based index in the column order of the statement.
    */
   public final void insert(FavoriteSchedule FavoriteSchedule) {
      Intrinsics.checkNotNullParameter(FavoriteSchedule, "FavoriteSchedule");
      this.getDriver().execute(725338361, "INSERT OR REPLACE INTO FavoriteSchedule (id, cityId, routeId, stopId, direction, name, userIndex) VALUES (?, ?, ?, ?, ?, ?, ?)", 7, statement -> {
         // The id string is wrapped as a FavoriteScheduleId before encoding, which is the same
         // type the mappers expect back from decode; the adapter must return a String or the cast
         // throws.
         statement.bindString(0, (String) this.adapter.getIdAdapter().encode(FavoriteScheduleId.of(FavoriteSchedule.getId())));
         // Each integer column's adapter must return a Long for these casts to hold.
         statement.bindLong(1, (Long) this.adapter.getCityIdAdapter().encode(FavoriteSchedule.getCityId()));
         statement.bindLong(2, (Long) this.adapter.getRouteIdAdapter().encode(FavoriteSchedule.getRouteId()));
         statement.bindLong(3, (Long) this.adapter.getStopIdAdapter().encode(FavoriteSchedule.getStopId()));
         statement.bindLong(4, (Long) this.adapter.getDirectionAdapter().encode(FavoriteSchedule.getDirection()));
         statement.bindString(5, FavoriteSchedule.getName());
         // userIndex is optional. A null is bound as SQL NULL without calling the adapter;
         // otherwise the int goes through the adapter and is widened by longValue, so 3 binds as
         // 3L if the adapter returns it unchanged.
         Number number = FavoriteSchedule.getUserIndex();
         Long userIndexValue;
         if (number != null) {
            int intValue = number.intValue();
            userIndexValue = ((Number) this.adapter.getUserIndexAdapter().encode(intValue)).longValue();
         } else {
            userIndexValue = null;
         }
         statement.bindLong(6, userIndexValue);
         return Unit.INSTANCE;
      });
      // Runs after execute so listeners on FavoriteSchedule re-query and see the new row; it
      // passes the same identifier as the statement.
      this.notifyQueries(725338361, emit -> {
         emit.invoke("FavoriteSchedule");
         return Unit.INSTANCE;
      });
   }

   /**
    * Both arguments are Strings, so call sites must pass the new name first and the id second.
    */
   public final void updateName(String name, String id) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(id, "id");
      // Only rows whose encoded id matches are changed. Listeners are notified afterwards even
      // when no row matched.
      this.getDriver().execute(974536062, "UPDATE FavoriteSchedule\nSET name = ?\nWHERE id = ?", 2, statement -> {
         statement.bindString(0, name);
         statement.bindString(1, (String) this.adapter.getIdAdapter().encode(FavoriteScheduleId.of(id)));
         return Unit.INSTANCE;
      });
      this.notifyQueries(974536062, emit -> {
         emit.invoke("FavoriteSchedule");
         return Unit.INSTANCE;
      });
   }

   /**
    * A null userIndex clears the column to SQL NULL; only the id is required.
    */
   public final void updateUserIndex(Integer userIndex, String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.getDriver().execute(2118737872, "UPDATE FavoriteSchedule\nSET userIndex = ?\nWHERE id = ?", 2, statement -> {
         Long userIndexValue;
         if (userIndex != null) {
            int intValue = userIndex.intValue();
            userIndexValue = ((Number) this.adapter.getUserIndexAdapter().encode(intValue)).longValue();
         } else {
            userIndexValue = null;
         }
         // Index 0 is the SET value and index 1 the WHERE id, following the order of the
         // placeholders in the SQL.
         statement.bindLong(0, userIndexValue);
         statement.bindString(1, (String) this.adapter.getIdAdapter().encode(FavoriteScheduleId.of(id)));
         return Unit.INSTANCE;
      });
      this.notifyQueries(2118737872, emit -> {
         emit.invoke("FavoriteSchedule");
         return Unit.INSTANCE;
      });
   }

   /**
    * Deletes by encoded id, and the notification follows whether or not a row matched.
    */
   public final void deleteById(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.getDriver().execute(974520004, "DELETE FROM FavoriteSchedule\nWHERE id = ?", 1, statement -> {
         statement.bindString(0, (String) this.adapter.getIdAdapter().encode(FavoriteScheduleId.of(id)));
         return Unit.INSTANCE;
      });
      this.notifyQueries(974520004, emit -> {
         emit.invoke("FavoriteSchedule");
         return Unit.INSTANCE;
      });
   }

   /**
    * Empties the table with no bound parameters, then notifies listeners once.
    */
   public final void deleteAll() {
      // mask 8 leaves the binders argument at its default
      this.getDriver().execute(-952047603, "DELETE FROM FavoriteSchedule", 0, null);
      this.notifyQueries(-952047603, emit -> {
         emit.invoke("FavoriteSchedule");
         return Unit.INSTANCE;
      });
   }

   /**
    * Decodes one cursor row whose column positions follow the SELECT list. Columns 0 to 5 must be
    * non-null; a NULL there makes checkNotNull throw before the mapper runs. The id and the four
    * integer columns pass through their adapters, the name is used as read, and userIndex stays
    * null when its column is NULL.
    */
   private Object mapCityListRow(Function7 mapper, SqlCursor cursor) {
      ColumnAdapter idAdapter = this.adapter.getIdAdapter();
      String idValue = cursor.getString(0);
      Intrinsics.checkNotNull(idValue);
      Object id = idAdapter.decode(idValue);
      ColumnAdapter cityIdAdapter = this.adapter.getCityIdAdapter();
      Long cityIdValue = cursor.getLong(1);
      Intrinsics.checkNotNull(cityIdValue);
      Object cityId = cityIdAdapter.decode(cityIdValue);
      ColumnAdapter routeIdAdapter = this.adapter.getRouteIdAdapter();
      Long routeIdValue = cursor.getLong(2);
      Intrinsics.checkNotNull(routeIdValue);
      Object routeId = routeIdAdapter.decode(routeIdValue);
      ColumnAdapter stopIdAdapter = this.adapter.getStopIdAdapter();
      Long stopIdValue = cursor.getLong(3);
      Intrinsics.checkNotNull(stopIdValue);
      Object stopId = stopIdAdapter.decode(stopIdValue);
      ColumnAdapter directionAdapter = this.adapter.getDirectionAdapter();
      Long directionValue = cursor.getLong(4);
      Intrinsics.checkNotNull(directionValue);
      Object direction = directionAdapter.decode(directionValue);
      String name = cursor.getString(5);
      Intrinsics.checkNotNull(name);
      Number number = cursor.getLong(6);
      Integer userIndex;
      if (number != null) {
         long longValue = number.longValue();
         // The decoded value is narrowed with intValue, so a value outside int range keeps only
         // its low 32 bits instead of failing.
         userIndex = ((Number) this.adapter.getUserIndexAdapter().decode(longValue)).intValue();
      } else {
         userIndex = null;
      }
      // Arguments go in the SELECT column order, which is the parameter order the Function7
      // mappers expect.
      return mapper.invoke(id, cityId, routeId, stopId, direction, name, userIndex);
   }

   /**
    * Decodes rows for the by-id query in the same way as mapCityListRow; its column positions must
    * stay in step with that query's SELECT list.
    */
   private Object mapGetRow(Function7 mapper, SqlCursor cursor) {
      ColumnAdapter idAdapter = this.adapter.getIdAdapter();
      String idValue = cursor.getString(0);
      Intrinsics.checkNotNull(idValue);
      Object id = idAdapter.decode(idValue);
      ColumnAdapter cityIdAdapter = this.adapter.getCityIdAdapter();
      Long cityIdValue = cursor.getLong(1);
      Intrinsics.checkNotNull(cityIdValue);
      Object cityId = cityIdAdapter.decode(cityIdValue);
      ColumnAdapter routeIdAdapter = this.adapter.getRouteIdAdapter();
      Long routeIdValue = cursor.getLong(2);
      Intrinsics.checkNotNull(routeIdValue);
      Object routeId = routeIdAdapter.decode(routeIdValue);
      ColumnAdapter stopIdAdapter = this.adapter.getStopIdAdapter();
      Long stopIdValue = cursor.getLong(3);
      Intrinsics.checkNotNull(stopIdValue);
      Object stopId = stopIdAdapter.decode(stopIdValue);
      ColumnAdapter directionAdapter = this.adapter.getDirectionAdapter();
      Long directionValue = cursor.getLong(4);
      Intrinsics.checkNotNull(directionValue);
      Object direction = directionAdapter.decode(directionValue);
      String name = cursor.getString(5);
      Intrinsics.checkNotNull(name);
      Number number = cursor.getLong(6);
      Integer userIndex;
      if (number != null) {
         long longValue = number.longValue();
         userIndex = ((Number) this.adapter.getUserIndexAdapter().decode(longValue)).intValue();
      } else {
         userIndex = null;
      }
      // Any change in argument order here must be matched by GetMapper's parameter order.
      return mapper.invoke(id, cityId, routeId, stopId, direction, name, userIndex);
   }

   /**
    * Decodes rows for the whole-table query in the same way as the other two row mappers.
    */
   private Object mapListRow(Function7 mapper, SqlCursor cursor) {
      ColumnAdapter idAdapter = this.adapter.getIdAdapter();
      String idValue = cursor.getString(0);
      Intrinsics.checkNotNull(idValue);
      Object id = idAdapter.decode(idValue);
      ColumnAdapter cityIdAdapter = this.adapter.getCityIdAdapter();
      Long cityIdValue = cursor.getLong(1);
      Intrinsics.checkNotNull(cityIdValue);
      Object cityId = cityIdAdapter.decode(cityIdValue);
      ColumnAdapter routeIdAdapter = this.adapter.getRouteIdAdapter();
      Long routeIdValue = cursor.getLong(2);
      Intrinsics.checkNotNull(routeIdValue);
      Object routeId = routeIdAdapter.decode(routeIdValue);
      ColumnAdapter stopIdAdapter = this.adapter.getStopIdAdapter();
      Long stopIdValue = cursor.getLong(3);
      Intrinsics.checkNotNull(stopIdValue);
      Object stopId = stopIdAdapter.decode(stopIdValue);
      ColumnAdapter directionAdapter = this.adapter.getDirectionAdapter();
      Long directionValue = cursor.getLong(4);
      Intrinsics.checkNotNull(directionValue);
      Object direction = directionAdapter.decode(directionValue);
      String name = cursor.getString(5);
      Intrinsics.checkNotNull(name);
      Number number = cursor.getLong(6);
      Integer userIndex;
      if (number != null) {
         long longValue = number.longValue();
         userIndex = ((Number) this.adapter.getUserIndexAdapter().decode(longValue)).intValue();
      } else {
         userIndex = null;
      }
      // Any change in argument order here must be matched by ListMapper's parameter order.
      return mapper.invoke(id, cityId, routeId, stopId, direction, name, userIndex);
   }

   /**
    * A query limited to one city. It keeps the city id and encodes it through the city id adapter
    * each time it executes, so the adapter runs once per execution.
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
         SqlDriver driver = FavoriteScheduleQueries.getDriver(FavoriteScheduleQueries.this);
         // The mapper handed to execute is the one the driver applies to the cursor rows; the
         // single parameter is the encoded city id.
         return driver.executeQuery(-698054935, "SELECT FavoriteSchedule.id, FavoriteSchedule.cityId, FavoriteSchedule.routeId, FavoriteSchedule.stopId, FavoriteSchedule.direction, FavoriteSchedule.name, FavoriteSchedule.userIndex FROM FavoriteSchedule WHERE cityId = ?", mapper, 1, statement -> {
            ((SqlPreparedStatement) statement).bindLong(0, (Long) FavoriteScheduleQueries.getAdapter(FavoriteScheduleQueries.this).getCityIdAdapter().encode(this.cityId));
            return Unit.INSTANCE;
         });
      }

      @Override
      public void addListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         // Registers on the whole FavoriteSchedule table, so a write to any city reaches this
         // listener, not only writes to this query's city.
         FavoriteScheduleQueries.getDriver(FavoriteScheduleQueries.this).addListener(new String[]{"FavoriteSchedule"}, listener);
      }

      @Override
      public void removeListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         // Removal names the same table as registration, so a listener added through this query
         // can be removed again.
         FavoriteScheduleQueries.getDriver(FavoriteScheduleQueries.this).removeListener(new String[]{"FavoriteSchedule"}, listener);
      }

      @Override
      public String toString() {
         // Returns the file-and-label text that identifies this query.
         return "FavoriteSchedule.sq:cityList";
      }
   }

   /**
    * A query for the row with one id. The raw id string is wrapped and encoded at each execution.
    */
   private final class ScheduleByIdQuery extends Query {
      private final String id;

      private ScheduleByIdQuery(String id, Function1 mapper) {
         super(mapper);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         this.id = id;
      }

      /**
       * The public constructor used by getByIdMapped. It ignores the marker and delegates to the
       * private constructor.
       */
      public ScheduleByIdQuery(String id, Function1 mapper, DefaultConstructorMarker marker) {
         this(id, mapper);
      }

      @Override
      public QueryResult execute(Function1 mapper) {
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         SqlDriver driver = FavoriteScheduleQueries.getDriver(FavoriteScheduleQueries.this);
         // The single parameter is the id wrapped as a FavoriteScheduleId and encoded through the
         // id adapter, matching how insert and the updates bind it.
         return driver.executeQuery(1581134102, "SELECT FavoriteSchedule.id, FavoriteSchedule.cityId, FavoriteSchedule.routeId, FavoriteSchedule.stopId, FavoriteSchedule.direction, FavoriteSchedule.name, FavoriteSchedule.userIndex FROM FavoriteSchedule\nWHERE id = ?", mapper, 1, statement -> {
            ((SqlPreparedStatement) statement).bindString(0, (String) FavoriteScheduleQueries.getAdapter(FavoriteScheduleQueries.this).getIdAdapter().encode(FavoriteScheduleId.of(this.id)));
            return Unit.INSTANCE;
         });
      }

      @Override
      public void addListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         // Registers on the whole table, so a change to any schedule notifies listeners of this
         // by-id query.
         FavoriteScheduleQueries.getDriver(FavoriteScheduleQueries.this).addListener(new String[]{"FavoriteSchedule"}, listener);
      }

      @Override
      public void removeListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         FavoriteScheduleQueries.getDriver(FavoriteScheduleQueries.this).removeListener(new String[]{"FavoriteSchedule"}, listener);
      }

      @Override
      public String toString() {
         // The label reads get, not getById.
         return "FavoriteSchedule.sq:get";
      }
   }
}
