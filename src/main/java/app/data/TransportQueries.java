/*
 * Runs the SQL statements for the Transport table through a shared SqlDriver. Writes (insert,
 * updateUserIndex, deleteAll) execute a statement and then emit the Transport table name so
 * registered queries are notified. Reads return Query objects that run their SELECT only when
 * executed. Each read turns a cursor row into a value by reading columns in SELECT order, decoding
 * id and userIndex from Long through the Transport adapters, and passing the fields to a
 * caller-supplied mapper; the overloads without a mapper build Transport or GetListIndex directly.
 */
package app.data;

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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TransportQueries extends TransacterImpl {
   /**
    * Converts id and userIndex between the Integer values callers use and the Long values the
    * driver binds and reads; every bind and every row decode of those two columns goes through it.
    */
   private final Transport.Adapters adapter;

   public TransportQueries(SqlDriver driver, Transport.Adapters TransportAdapter) {
      super(driver);
      Intrinsics.checkNotNullParameter(driver, "driver");
      Intrinsics.checkNotNullParameter(TransportAdapter, "TransportAdapter");
      this.adapter = TransportAdapter;
   }

   /**
    * This and the next two static methods forward to createArguments, the driver and the adapter,
    * so the nested query classes and anonymous callbacks can reach them through an explicit
    * TransportQueries instance.
    */
   public static final String access$createArguments(TransportQueries $this, int count) {
      return $this.createArguments(count);
   }

   public static final SqlDriver access$getDriver(TransportQueries $this) {
      return $this.getDriver();
   }

   public static final Transport.Adapters access$getAdapter(TransportQueries $this) {
      return $this.adapter;
   }

   /**
    * Writes all seven columns in one statement; with INSERT OR REPLACE a row that conflicts on a
    * unique constraint is replaced instead of the insert failing. Listeners are notified
    * afterwards under the same identifier passed to execute.
    */
   public final void insert(final Transport transport) {
      Intrinsics.checkNotNullParameter(transport, "Transport");
      this.getDriver().execute(1016915505, "INSERT OR REPLACE INTO Transport (id, name, key, color, userIndex, speed, isSuburban) VALUES (?, ?, ?, ?, ?, ?, ?)", 7, new Function1<SqlPreparedStatement, Unit>() {
         public final Unit invoke(SqlPreparedStatement $this$execute) {
            Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
            // Parameters bind by zero-based position in the VALUES list, so index 0 is id and 6 is
            // isSuburban and this order must match the column list; id and userIndex are encoded
            // by the adapter and cast to Long, the rest bind as plain string, double and boolean.
            $this$execute.bindLong(0, (Long)TransportQueries.access$getAdapter(TransportQueries.this).getIdAdapter().encode(transport.getId()));
            $this$execute.bindString(1, transport.getName());
            $this$execute.bindString(2, transport.getKey());
            $this$execute.bindString(3, transport.getColor());
            $this$execute.bindLong(4, (Long)TransportQueries.access$getAdapter(TransportQueries.this).getUserIndexAdapter().encode(transport.getUserIndex()));
            $this$execute.bindDouble(5, transport.getSpeed());
            $this$execute.bindBoolean(6, transport.isSuburban());
            return Unit.INSTANCE;
         }
      });
      // Emitting the table name notifies every Query registered on Transport, such as those from
      // list, get or idsList.
      this.notifyQueries(1016915505, new Function1<Function1<? super String, Unit>, Unit>() {
         public final Unit invoke(Function1<? super String, Unit> emit) {
            Intrinsics.checkNotNullParameter(emit, "emit");
            emit.invoke("Transport");
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Parameter 0 is the new userIndex and 1 is the id, both encoded through the adapters. When no
    * row has that id nothing changes, but listeners are still notified.
    */
   public final void updateUserIndex(final int userIndex, final int id) {
      this.getDriver().execute(708866161, "UPDATE Transport\nSET userIndex = ?\nWHERE id = ?", 2, new Function1<SqlPreparedStatement, Unit>() {
         public final Unit invoke(SqlPreparedStatement $this$execute) {
            Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
            $this$execute.bindLong(0, (Long)TransportQueries.access$getAdapter(TransportQueries.this).getUserIndexAdapter().encode(userIndex));
            $this$execute.bindLong(1, (Long)TransportQueries.access$getAdapter(TransportQueries.this).getIdAdapter().encode(id));
            return Unit.INSTANCE;
         }
      });
      this.notifyQueries(708866161, new Function1<Function1<? super String, Unit>, Unit>() {
         public final Unit invoke(Function1<? super String, Unit> emit) {
            Intrinsics.checkNotNullParameter(emit, "emit");
            emit.invoke("Transport");
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * The statement has no parameters, so zero is passed as the count and null as the binder.
    */
   public final void deleteAll() {
      this.getDriver().execute(858473429, "DELETE FROM Transport", 0, null);
      this.notifyQueries(858473429, new Function1<Function1<? super String, Unit>, Unit>() {
         public final Unit invoke(Function1<? super String, Unit> emit) {
            Intrinsics.checkNotNullParameter(emit, "emit");
            emit.invoke("Transport");
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Builds a lazy single-id query whose row mapper checks each required column and hands all
    * seven decoded values to the caller's mapper.
    */
   public final Query<Transport> get(int id, final Function7<? super Integer, ? super String, ? super String, ? super String, ? super Integer, ? super Double, ? super Boolean, ? extends Transport> mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      return (Query) new TransportQueries.GetByIdQuery(id, new Function1<SqlCursor, Transport>() {
         public final Transport invoke(SqlCursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            // Columns are read by position in GetByIdQuery's SELECT list, 0 for id through 6 for
            // isSuburban; a null in any checked column throws before the mapper runs, while color
            // is left unchecked and may be null.
            Long id = cursor.getLong(0);
            Intrinsics.checkNotNull(id);
            Integer decodedId = (Integer) TransportQueries.this.adapter.getIdAdapter().decode(id);
            String name = cursor.getString(1);
            Intrinsics.checkNotNull(name);
            String key = cursor.getString(2);
            Intrinsics.checkNotNull(key);
            String color = cursor.getString(3);
            Long userIndex = cursor.getLong(4);
            Intrinsics.checkNotNull(userIndex);
            Integer decodedUserIndex = (Integer) TransportQueries.this.adapter.getUserIndexAdapter().decode(userIndex);
            Double speed = cursor.getDouble(5);
            Intrinsics.checkNotNull(speed);
            Boolean isSuburban = cursor.getBoolean(6);
            Intrinsics.checkNotNull(isSuburban);
            return mapper.invoke(decodedId, name, key, color, decodedUserIndex, speed, isSuburban);
         }
      });
   }

   /**
    * Its mapper constructs a Transport directly and requires non-null name and key.
    */
   public final Query<Transport> get(int id) {
      return (Query) this.get(id, new Function7<Integer, String, String, String, Integer, Double, Boolean, Transport>() {
         public final Transport invoke(Integer id, String name, String key, String color, Integer userIndex, Double speed, Boolean isSuburban) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(key, "key");
            return new Transport(id, name, key, color, userIndex, speed, isSuburban);
         }
      });
   }

   /**
    * Reads only id and userIndex for each row, wrapped as GetListIndex.
    */
   public final Query<GetListIndex> getListIndex() {
      return (Query) this.getListIndex(new Function2<Integer, Integer, GetListIndex>() {
         public final GetListIndex invoke(Integer id, Integer userIndex) {
            return new GetListIndex(id, userIndex);
         }
      });
   }

   public final Query<GetListIndex> getListIndex(final Function2<? super Integer, ? super Integer, ? extends GetListIndex> mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // QueryKt.Query keys the query to the Transport table so the writes above notify it; the
      // strings Transport.sq and getListIndex are the file name and label reported for this query.
      return (Query) QueryKt.Query(1836078486, new String[]{"Transport"}, this.getDriver(), "Transport.sq", "getListIndex", "SELECT id, userIndex\nFROM Transport", new Function1<SqlCursor, GetListIndex>() {
         public final GetListIndex invoke(SqlCursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Long id = cursor.getLong(0);
            Intrinsics.checkNotNull(id);
            Integer decodedId = (Integer) TransportQueries.this.adapter.getIdAdapter().decode(id);
            Long userIndex = cursor.getLong(1);
            Intrinsics.checkNotNull(userIndex);
            return mapper.invoke(decodedId, (Integer) TransportQueries.this.adapter.getUserIndexAdapter().decode(userIndex));
         }
      });
   }

   /**
    * Selects every row with no filter or ORDER BY, so row order is whatever the database returns.
    */
   public final Query<Transport> list() {
      return (Query) this.list(new Function7<Integer, String, String, String, Integer, Double, Boolean, Transport>() {
         public final Transport invoke(Integer id, String name, String key, String color, Integer userIndex, Double speed, Boolean isSuburban) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(key, "key");
            return new Transport(id, name, key, color, userIndex, speed, isSuburban);
         }
      });
   }

   public final Query<Transport> list(final Function7<? super Integer, ? super String, ? super String, ? super String, ? super Integer, ? super Double, ? super Boolean, ? extends Transport> mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      // Row decoding follows the same column positions and null checks as get, with color the only
      // nullable field.
      return (Query) QueryKt.Query(1551979030, new String[]{"Transport"}, this.getDriver(), "Transport.sq", "list", "SELECT Transport.id, Transport.name, Transport.key, Transport.color, Transport.userIndex, Transport.speed, Transport.isSuburban FROM Transport", new Function1<SqlCursor, Transport>() {
         public final Transport invoke(SqlCursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Long id = cursor.getLong(0);
            Intrinsics.checkNotNull(id);
            Integer decodedId = (Integer) TransportQueries.this.adapter.getIdAdapter().decode(id);
            String name = cursor.getString(1);
            Intrinsics.checkNotNull(name);
            String key = cursor.getString(2);
            Intrinsics.checkNotNull(key);
            String color = cursor.getString(3);
            Long userIndex = cursor.getLong(4);
            Intrinsics.checkNotNull(userIndex);
            Integer decodedUserIndex = (Integer) TransportQueries.this.adapter.getUserIndexAdapter().decode(userIndex);
            Double speed = cursor.getDouble(5);
            Intrinsics.checkNotNull(speed);
            Boolean isSuburban = cursor.getBoolean(6);
            Intrinsics.checkNotNull(isSuburban);
            return mapper.invoke(decodedId, name, key, color, decodedUserIndex, speed, isSuburban);
         }
      });
   }

   /**
    * Rows are mapped straight to Transport; ids with no matching row are simply absent from the
    * result.
    */
   public final Query<Transport> idsList(Collection<Integer> id) {
      Intrinsics.checkNotNullParameter(id, "id");
      return (Query) this.idsList(id, new Function7<Integer, String, String, String, Integer, Double, Boolean, Transport>() {
         public final Transport invoke(Integer id, String name, String key, String color, Integer userIndex, Double speed, Boolean isSuburban) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(key, "key");
            return new Transport(id, name, key, color, userIndex, speed, isSuburban);
         }
      });
   }

   /**
    * GetByIdsQuery builds its SQL on each execute from the size of ids at that moment.
    */
   public final Query<Transport> idsList(Collection<Integer> id, final Function7<? super Integer, ? super String, ? super String, ? super String, ? super Integer, ? super Double, ? super Boolean, ? extends Transport> mapper) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      return (Query) new TransportQueries.GetByIdsQuery(id, new Function1<SqlCursor, Transport>() {
         public final Transport invoke(SqlCursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Long id = cursor.getLong(0);
            Intrinsics.checkNotNull(id);
            Integer decodedId = (Integer) TransportQueries.this.adapter.getIdAdapter().decode(id);
            String name = cursor.getString(1);
            Intrinsics.checkNotNull(name);
            String key = cursor.getString(2);
            Intrinsics.checkNotNull(key);
            String color = cursor.getString(3);
            Long userIndex = cursor.getLong(4);
            Intrinsics.checkNotNull(userIndex);
            Integer decodedUserIndex = (Integer) TransportQueries.this.adapter.getUserIndexAdapter().decode(userIndex);
            Double speed = cursor.getDouble(5);
            Intrinsics.checkNotNull(speed);
            Boolean isSuburban = cursor.getBoolean(6);
            Intrinsics.checkNotNull(isSuburban);
            return mapper.invoke(decodedId, name, key, color, decodedUserIndex, speed, isSuburban);
         }
      });
   }

   /**
    * Its SQL is fixed, so execute binds only the single encoded id, and listeners are registered
    * on the Transport key that the writes in this class emit.
    */
   private final class GetByIdQuery extends Query<Transport> {
      private final int id;

      public GetByIdQuery(int id, Function1<? super SqlCursor, ? extends Transport> mapper) {
         super(mapper);
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         this.id = id;
      }

      @Override
      public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         // executeQuery passes the cursor to the caller's mapper, and the binder fills the one
         // placeholder at index 0.
         return TransportQueries.access$getDriver(TransportQueries.this).executeQuery(-2028151074, "SELECT Transport.id, Transport.name, Transport.key, Transport.color, Transport.userIndex, Transport.speed, Transport.isSuburban FROM Transport WHERE id = ?", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
            public final Unit invoke(SqlPreparedStatement $this$executeQuery) {
               Intrinsics.checkNotNullParameter($this$executeQuery, "$this$executeQuery");
               $this$executeQuery.bindLong(0, (Long)TransportQueries.access$getAdapter(TransportQueries.this).getIdAdapter().encode(GetByIdQuery.this.id));
               return Unit.INSTANCE;
            }
         });
      }

      @Override
      public void addListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         TransportQueries.access$getDriver(TransportQueries.this).addListener(new String[]{"Transport"}, listener);
      }

      @Override
      public void removeListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         TransportQueries.access$getDriver(TransportQueries.this).removeListener(new String[]{"Transport"}, listener);
      }

      @Override
      public String toString() {
         return "Transport.sq:get";
      }
   }

   /**
    * The placeholder count depends on the collection, so the SQL text is rebuilt on every execute
    * rather than fixed once.
    */
   private final class GetByIdsQuery extends Query<Transport> {
      private final Collection<Integer> ids;

      public GetByIdsQuery(Collection<Integer> id, Function1<? super SqlCursor, ? extends Transport> mapper) {
         super(mapper);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         this.ids = id;
      }

      @Override
      public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
         Intrinsics.checkNotNullParameter(mapper, "mapper");
         // createArguments yields one placeholder per id inside parentheses; for ids 4 and 9 the
         // clause gets two placeholders, and the loop below binds 4 at index 0 and 9 at index 1.
         String placeholders = TransportQueries.access$createArguments(TransportQueries.this, this.ids.size());
         // trimMargin strips the indentation up to each bar and drops the blank first and last
         // lines; null is passed as the identifier since the text varies with the id count, and
         // the parameter count equals ids.size().
         return TransportQueries.access$getDriver(TransportQueries.this).executeQuery(null, StringsKt.trimMargin("\n          |SELECT Transport.id, Transport.name, Transport.key, Transport.color, Transport.userIndex, Transport.speed, Transport.isSuburban\n          |FROM Transport\n          |WHERE id IN " + placeholders + "\n          ", "|"), mapper, this.ids.size(), new Function1<SqlPreparedStatement, Unit>() {
            public final Unit invoke(SqlPreparedStatement $this$executeQuery) {
               Intrinsics.checkNotNullParameter($this$executeQuery, "$this$executeQuery");
               // Binds each id to its placeholder in the IN clause.
               int index = 0;
               for (Integer item : GetByIdsQuery.this.ids) {
                  int nextIndex = index + 1;
                  // The index turns negative only after wrapping past Integer.MAX_VALUE, which
                  // throws instead of binding at a wrong position.
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                  }

                  // Each id is encoded through the id adapter and bound in the collection's
                  // iteration order; an empty collection binds nothing.
                  int it = ((Number)item).intValue();
                  $this$executeQuery.bindLong(index, (Long)TransportQueries.access$getAdapter(TransportQueries.this).getIdAdapter().encode(it));
                  index = nextIndex;
               }

               return Unit.INSTANCE;
            }
         });
      }

      /**
       * Both listener methods use the Transport key, matching the name emitted by insert,
       * updateUserIndex and deleteAll.
       */
      @Override
      public void addListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         TransportQueries.access$getDriver(TransportQueries.this).addListener(new String[]{"Transport"}, listener);
      }

      @Override
      public void removeListener(Query.Listener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         TransportQueries.access$getDriver(TransportQueries.this).removeListener(new String[]{"Transport"}, listener);
      }

      /**
       * Label shown when this query is printed.
       */
      @Override
      public String toString() {
         return "Transport.sq:idsList";
      }
   }
}
