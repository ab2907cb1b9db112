/*
 * Reads and writes FavoriteWay rows through a SqlDriver, converting columns with the adapters held
 * in FavoriteWayAdapters. Three reads (all rows, one id, one city) return Query objects. The
 * cursor lambda of each decodes the six columns in SELECT order and hands them to a six-argument
 * mapper: by default ListRowMapper, IdRowMapper or CityListRowMapper. Each write runs one
 * statement and then calls notifyQueries for the FavoriteWay table, which re-runs any Query
 * listening on that table. The constructor sets the driver and adapters once, and every statement
 * shares them.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;

import app.model.id.TrackRecord;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteWayQueries extends TransacterImpl {
   /**
    * Per-column adapters used on every read and write. The name column is read and bound here
    * without one, as a plain string.
    */
   private final FavoriteWay.FavoriteWayAdapters FavoriteWayAdapter;

   /**
    * super(driver) keeps the driver that getDriver later returns for every statement, query
    * execution and listener registration.
    */
   public FavoriteWayQueries(SqlDriver driver, FavoriteWay.FavoriteWayAdapters FavoriteWayAdapter) {
      super(driver);
      Intrinsics.checkNotNullParameter(driver, "driver");
      Intrinsics.checkNotNullParameter(FavoriteWayAdapter, "FavoriteWayAdapter");
      this.FavoriteWayAdapter = FavoriteWayAdapter;
   }

   // Accessors used by the nested query classes.
   public static final SqlDriver getDriver(FavoriteWayQueries $this) {
      return $this.getDriver();
   }

   /**
    * Lets the nested query classes and the lambdas reach the private adapter field.
    */
   public static final FavoriteWay.FavoriteWayAdapters getFavoriteWayAdapter(FavoriteWayQueries $this) {
      return $this.FavoriteWayAdapter;
   }

   /**
    * Returns every row with no filter and no ORDER BY, so row order is whatever the database
    * yields. Each row becomes a FavoriteWay via ListRowMapper.
    */
   public final Query<FavoriteWay> getAll() {
      return (Query) this.getAllMapped(ListRowMapper.INSTANCE);
   }

   /**
    * Builds a Query tied to the FavoriteWay table, so a later notifyQueries for that table makes
    * it re-run. The mapper chooses the result type, and the default mapper produces FavoriteWay.
    */
   public final Query getAllMapped(Function6 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // The cursor indexes 0 to 5 must match the SELECT column list. Reordering the SELECT without
      // changing these indexes would feed the wrong column to each adapter.
      return QueryKt.Query(355049568, new String[]{"FavoriteWay"}, this.getDriver(), "FavoriteWay.sq", "list", "SELECT FavoriteWay.id, FavoriteWay.cityId, FavoriteWay.start, FavoriteWay.finish, FavoriteWay.name, FavoriteWay.userIndex FROM FavoriteWay", cursor -> {
         Intrinsics.checkNotNullParameter(cursor, "cursor");
         ColumnAdapter idAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getIdAdapter();
         Object column = cursor.getString(0);

         // A NULL in a non-nullable column makes checkNotNull throw, so one bad row fails the
         // whole read instead of producing a partial object.
         Intrinsics.checkNotNull(column);
         Object idValue = idAdapter.decode(column);
         ColumnAdapter cityIdAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getCityIdAdapter();
         column = cursor.getLong(1);

         Intrinsics.checkNotNull(column);
         Object cityIdValue = cityIdAdapter.decode(column);
         ColumnAdapter startAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getStartAdapter();
         column = cursor.getString(2);

         Intrinsics.checkNotNull(column);
         Object startValue = startAdapter.decode(column);
         ColumnAdapter finishAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getFinishAdapter();
         column = cursor.getString(3);

         Intrinsics.checkNotNull(column);
         Object finishValue = finishAdapter.decode(column);
         column = cursor.getString(4);
         Intrinsics.checkNotNull(column);
         String nameValue = (String)column;
         // userIndex is the one nullable column. A NULL stays null rather than becoming 0.
         // Otherwise the Long is decoded by its adapter and narrowed with intValue.
         Number userIndexColumn = cursor.getLong(5);
         Integer userIndexValue;
         if (userIndexColumn != null) {
            long rawUserIndex = userIndexColumn.longValue();
            userIndexValue = ((Number)FavoriteWayQueries.getFavoriteWayAdapter(this).getUserIndexAdapter().decode(rawUserIndex)).intValue();
         } else {
            userIndexValue = null;
         }

         // Values reach the mapper in SELECT order, which is the order the mapper's casts expect.
         return mapper.invoke(idValue, cityIdValue, startValue, finishValue, nameValue, userIndexValue);
      });
   }

   /**
    * Filters on an exact id match and builds results with IdRowMapper.
    */
   public final Query<FavoriteWay> getById(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      return (Query) this.getByIdMapped(id, IdRowMapper.INSTANCE);
   }

   /**
    * The decoding is identical to getAllMapped. The difference is that FavoriteWayByIdQuery
    * captures the id and binds it each time the query executes.
    */
   public final Query<FavoriteWay> getByIdMapped(String id, Function6 mapper) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      return (Query) new FavoriteWayQueries.FavoriteWayByIdQuery(id, cursor -> {
         Intrinsics.checkNotNullParameter(cursor, "cursor");
         ColumnAdapter idAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getIdAdapter();
         Object column = cursor.getString(0);

         Intrinsics.checkNotNull(column);
         Object idValue = idAdapter.decode(column);
         ColumnAdapter cityIdAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getCityIdAdapter();
         column = cursor.getLong(1);

         Intrinsics.checkNotNull(column);
         Object cityIdValue = cityIdAdapter.decode(column);
         ColumnAdapter startAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getStartAdapter();
         column = cursor.getString(2);

         Intrinsics.checkNotNull(column);
         Object startValue = startAdapter.decode(column);
         ColumnAdapter finishAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getFinishAdapter();
         column = cursor.getString(3);

         Intrinsics.checkNotNull(column);
         Object finishValue = finishAdapter.decode(column);
         column = cursor.getString(4);
         Intrinsics.checkNotNull(column);
         String nameValue = (String)column;
         Number userIndexColumn = cursor.getLong(5);
         Integer userIndexValue;
         if (userIndexColumn != null) {
            long rawUserIndex = userIndexColumn.longValue();
            userIndexValue = ((Number)FavoriteWayQueries.getFavoriteWayAdapter(this).getUserIndexAdapter().decode(rawUserIndex)).intValue();
         } else {
            userIndexValue = null;
         }

         return mapper.invoke(idValue, cityIdValue, startValue, finishValue, nameValue, userIndexValue);
      }, (DefaultConstructorMarker)null);
   }

   /**
    * Returns the rows whose cityId equals the argument, built by CityListRowMapper.
    */
   public final Query<FavoriteWay> getCityFavorites(int cityId) {
      return (Query) this.getCityFavoritesMapped(cityId, CityListRowMapper.INSTANCE);
   }

   /**
    * The decoding is identical to getAllMapped. CityFavoritesQuery holds cityId and binds it on
    * every execution.
    */
   public final Query<FavoriteWay> getCityFavoritesMapped(int cityId, Function6 mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      return (Query) new FavoriteWayQueries.CityFavoritesQuery(cityId, cursor -> {
         Intrinsics.checkNotNullParameter(cursor, "cursor");
         ColumnAdapter idAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getIdAdapter();
         Object column = cursor.getString(0);

         Intrinsics.checkNotNull(column);
         Object idValue = idAdapter.decode(column);
         ColumnAdapter cityIdAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getCityIdAdapter();
         column = cursor.getLong(1);

         Intrinsics.checkNotNull(column);
         Object cityIdValue = cityIdAdapter.decode(column);
         ColumnAdapter startAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getStartAdapter();
         column = cursor.getString(2);

         Intrinsics.checkNotNull(column);
         Object startValue = startAdapter.decode(column);
         ColumnAdapter finishAdapter = FavoriteWayQueries.getFavoriteWayAdapter(this).getFinishAdapter();
         column = cursor.getString(3);

         Intrinsics.checkNotNull(column);
         Object finishValue = finishAdapter.decode(column);
         column = cursor.getString(4);
         Intrinsics.checkNotNull(column);
         String nameValue = (String)column;
         Number userIndexColumn = cursor.getLong(5);
         Integer userIndexValue;
         if (userIndexColumn != null) {
            long rawUserIndex = userIndexColumn.longValue();
            userIndexValue = ((Number)FavoriteWayQueries.getFavoriteWayAdapter(this).getUserIndexAdapter().decode(rawUserIndex)).intValue();
         } else {
            userIndexValue = null;
         }

         return mapper.invoke(idValue, cityIdValue, startValue, finishValue, nameValue, userIndexValue);
      });
   }

   /**
    * With INSERT OR REPLACE, if the table's constraints reject the new row as a duplicate, SQLite
    * deletes the old row and inserts this one instead of failing. This makes the method usable for
    * both create and overwrite.
    */
   public final void insert(FavoriteWay FavoriteWay) {
      Intrinsics.checkNotNullParameter(FavoriteWay, "FavoriteWay");
      this.getDriver().execute(1818937851, "INSERT OR REPLACE INTO FavoriteWay (id, cityId, start, finish, name, userIndex) VALUES (?, ?, ?, ?, ?, ?)", 6, $this$execute -> {
         Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
         // The raw id string is wrapped in a TrackRecord before encoding. The read-side mappers
         // unwrap it again with getValue, so the two paths stay symmetric.
         $this$execute.bindString(0, (String)FavoriteWayQueries.getFavoriteWayAdapter(this).getIdAdapter().encode(TrackRecord.of(FavoriteWay.getId())));
         $this$execute.bindLong(1, (Long)FavoriteWayQueries.getFavoriteWayAdapter(this).getCityIdAdapter().encode(FavoriteWay.getCityId()));
         $this$execute.bindString(2, (String)FavoriteWayQueries.getFavoriteWayAdapter(this).getStartAdapter().encode(FavoriteWay.getStart()));
         $this$execute.bindString(3, (String)FavoriteWayQueries.getFavoriteWayAdapter(this).getFinishAdapter().encode(FavoriteWay.getFinish()));
         $this$execute.bindString(4, FavoriteWay.getName());
         // A null userIndex binds SQL NULL. Otherwise the int goes through the adapter and is
         // widened to a Long for bindLong.
         Number userIndex = FavoriteWay.getUserIndex();
         Long encodedUserIndex;
         if (userIndex != null) {
            int it = userIndex.intValue();
            encodedUserIndex = ((Number)FavoriteWayQueries.getFavoriteWayAdapter(this).getUserIndexAdapter().encode(it)).longValue();
         } else {
            encodedUserIndex = null;
         }

         $this$execute.bindLong(5, encodedUserIndex);
         return Unit.INSTANCE;
      });
      // Runs after the statement so that listening queries re-execute against the new data.
      // Without this call, open Query objects would keep stale results.
      this.notifyQueries(1818937851, emit -> {
         Intrinsics.checkNotNullParameter(emit, "emit");
         emit.invoke("FavoriteWay");
         return Unit.INSTANCE;
      });
   }

   /**
    * Binding order follows the placeholders: name at index 0 for SET, and the encoded id at index
    * 1 for WHERE. An id that matches nothing updates zero rows and raises no error.
    */
   public final void updateName(String name, String id) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(id, "id");
      this.getDriver().execute(2068135552, "UPDATE FavoriteWay\nSET name = ?\nWHERE id = ?", 2, $this$execute -> {
         Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
         $this$execute.bindString(0, name);
         $this$execute.bindString(1, (String)FavoriteWayQueries.getFavoriteWayAdapter(this).getIdAdapter().encode(TrackRecord.of(id)));
         return Unit.INSTANCE;
      });
      this.notifyQueries(2068135552, emit -> {
         Intrinsics.checkNotNullParameter(emit, "emit");
         emit.invoke("FavoriteWay");
         return Unit.INSTANCE;
      });
   }

   /**
    * Passing null clears the stored value, and the read path then returns it as null. The id is
    * still required non-null.
    */
   public final void updateUserIndex(Integer userIndex, String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.getDriver().execute(800860242, "UPDATE FavoriteWay\nSET userIndex = ?\nWHERE id = ?", 2, $this$execute -> {
         Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
         Long encodedUserIndex;
         if (userIndex != null) {
            int it = userIndex;
            encodedUserIndex = ((Number)FavoriteWayQueries.getFavoriteWayAdapter(this).getUserIndexAdapter().encode(it)).longValue();
         } else {
            encodedUserIndex = null;
         }

         $this$execute.bindLong(0, encodedUserIndex);
         $this$execute.bindString(1, (String)FavoriteWayQueries.getFavoriteWayAdapter(this).getIdAdapter().encode(TrackRecord.of(id)));
         return Unit.INSTANCE;
      });
      this.notifyQueries(800860242, emit -> {
         Intrinsics.checkNotNullParameter(emit, "emit");
         emit.invoke("FavoriteWay");
         return Unit.INSTANCE;
      });
   }

   /**
    * The id is encoded the same way as in insert, so it matches the stored form. An unknown id
    * deletes nothing.
    */
   public final void deleteById(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.getDriver().execute(2068119494, "DELETE FROM FavoriteWay\nWHERE id = ?", 1, $this$execute -> {
         Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
         $this$execute.bindString(0, (String)FavoriteWayQueries.getFavoriteWayAdapter(this).getIdAdapter().encode(TrackRecord.of(id)));
         return Unit.INSTANCE;
      });
      this.notifyQueries(2068119494, emit -> {
         Intrinsics.checkNotNullParameter(emit, "emit");
         emit.invoke("FavoriteWay");
         return Unit.INSTANCE;
      });
   }

   /**
    * The statement takes no parameters, so the count is 0 and no binder is supplied.
    */
   public final void deleteAll() {
      this.getDriver().execute(-1886601525, "DELETE FROM FavoriteWay", 0, null);
      this.notifyQueries(-1886601525, emit -> {
         Intrinsics.checkNotNullParameter(emit, "emit");
         emit.invoke("FavoriteWay");
         return Unit.INSTANCE;
      });
   }

   /**
    * A Query whose listeners are registered on the driver under the table name FavoriteWay, so
    * every write method's notification reaches it. The cityId is fixed at construction and bound
    * again on each execute.
    */
   private final class CityFavoritesQuery extends Query {
      private final int cityId;

      public CityFavoritesQuery(int cityId, Function1<SqlCursor, Object> mapper) {
         super(mapper);
         this.cityId = cityId;
      }

      @Override
      public void addListener(Query.Listener listener) {
         FavoriteWayQueries.getDriver(FavoriteWayQueries.this).addListener(new String[]{"FavoriteWay"}, listener);
      }

      @Override
      public void removeListener(Query.Listener listener) {
         FavoriteWayQueries.getDriver(FavoriteWayQueries.this).removeListener(new String[]{"FavoriteWay"}, listener);
      }

      @Override
      public QueryResult execute(Function1 mapper) {
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         SqlDriver driver = FavoriteWayQueries.getDriver(FavoriteWayQueries.this);
         Integer identifier = -2015932565;
         String sql = "SELECT FavoriteWay.id, FavoriteWay.cityId, FavoriteWay.start, FavoriteWay.finish, FavoriteWay.name, FavoriteWay.userIndex FROM FavoriteWay WHERE cityId = ?";
         return driver.executeQuery(identifier, sql, mapper, 1, $this$executeQuery -> {
            Intrinsics.checkNotNullParameter($this$executeQuery, "$this$executeQuery");
            $this$executeQuery.bindLong(0, (Long)FavoriteWayQueries.getFavoriteWayAdapter(FavoriteWayQueries.this).getCityIdAdapter().encode(CityFavoritesQuery.this.cityId));
            return Unit.INSTANCE;
         });
      }

      @Override
      public String toString() {
         // A debug label naming the source file and query.
         return "FavoriteWay.sq:cityList";
      }
   }

   /**
    * A Query for a single id. It listens on the FavoriteWay table like CityFavoritesQuery and
    * keeps the id it was built with.
    */
   private final class FavoriteWayByIdQuery extends Query {
      private final String favoriteId;

      private FavoriteWayByIdQuery(String id, Function1<SqlCursor, Object> mapper) {
         super(mapper);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         this.favoriteId = id;
      }

      // Overload taking Kotlin's default-constructor marker.
      public FavoriteWayByIdQuery(String id, Function1<SqlCursor, Object> mapper, DefaultConstructorMarker marker) {
         this(id, mapper);
      }

      @Override
      public void addListener(Query.Listener listener) {
         FavoriteWayQueries.getDriver(FavoriteWayQueries.this).addListener(new String[]{"FavoriteWay"}, listener);
      }

      @Override
      public void removeListener(Query.Listener listener) {
         FavoriteWayQueries.getDriver(FavoriteWayQueries.this).removeListener(new String[]{"FavoriteWay"}, listener);
      }

      @Override
      public QueryResult execute(Function1 mapper) {
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         SqlDriver driver = FavoriteWayQueries.getDriver(FavoriteWayQueries.this);
         Integer identifier = -127099052;
         String sql = "SELECT FavoriteWay.id, FavoriteWay.cityId, FavoriteWay.start, FavoriteWay.finish, FavoriteWay.name, FavoriteWay.userIndex FROM FavoriteWay\nWHERE id = ?";
         return driver.executeQuery(identifier, sql, mapper, 1, $this$executeQuery -> {
            Intrinsics.checkNotNullParameter($this$executeQuery, "$this$executeQuery");
            $this$executeQuery.bindString(0, (String)FavoriteWayQueries.getFavoriteWayAdapter(FavoriteWayQueries.this).getIdAdapter().encode(TrackRecord.of(FavoriteWayByIdQuery.this.favoriteId)));
            return Unit.INSTANCE;
         });
      }

      @Override
      public String toString() {
         return "FavoriteWay.sq:get";
      }
   }
}
