/*
 * Runs the SQL reads and writes for the TransitCard table through an SqlDriver, converting the id
 * and cityId columns with the ColumnAdapters held in one TransitCardAdapter. Reads return Query
 * objects whose cursor mapper decodes columns 0 to 4 in SELECT order and hands them to a Function5
 * row mapper. Each write executes its statement first and then calls notifyQueries naming
 * "TransitCard". Listeners registered on queries over that table name are therefore told of the
 * change only after the row is already written, so a re-run of the query sees the new data.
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

import app.model.id.TransitCardId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class TransitCardQueries extends TransacterImpl {

    /**
     * Shared by every read and write, so ids and city ids are encoded on write and decoded on read
     * by the same adapters.
     */
    private final TransitCard.TransitCardAdapter adapter;

    /**
     * The driver goes to TransacterImpl first, which is where getDriver and notifyQueries come
     * from.
     */
    public TransitCardQueries(SqlDriver driver, TransitCard.TransitCardAdapter adapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(adapter, "TransitCardAdapter");
        this.adapter = adapter;
    }

    /**
     * The returned query runs only when executed; i is kept in the CityListQuery and bound then,
     * not now.
     */
    public final Query<TransitCard> selectByCityIdMapped(int i, final Function5 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return (Query) new CityListQuery(i, new Function1<SqlCursor, Object>() {
            @Override
            public Object invoke(SqlCursor cursor) {
                // The cursor mapper runs once per result row, reading columns by position, so it
                // must follow the column order of the SELECT in CityListQuery.execute.
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                ColumnAdapter idAdapter = adapter.getIdAdapter();
                String string = cursor.getString(0);
                // Columns 0 to 3 must be non-null; checkNotNull throws on a null id, cityId,
                // number or name, while trips in column 4 may be null.
                Intrinsics.checkNotNull(string);
                Object id = idAdapter.decode(string);
                ColumnAdapter cityIdAdapter = adapter.getCityIdAdapter();
                Long aLong = cursor.getLong(1);
                Intrinsics.checkNotNull(aLong);
                Object cityId = cityIdAdapter.decode(aLong);
                String string2 = cursor.getString(2);
                Intrinsics.checkNotNull(string2);
                String string3 = cursor.getString(3);
                Intrinsics.checkNotNull(string3);
                // Whatever the mapper returns becomes the row value, so a different Function5 can
                // map rows to another type.
                return mapper.invoke(id, cityId, string2, string3, cursor.getString(4));
            }
        });
    }

    /**
     * Same as selectByCityIdMapped with the shared TransitCardMapper, so rows come back as
     * TransitCard objects.
     */
    public final Query<TransitCard> selectByCityId(int i) {
        return (Query) this.selectByCityIdMapped(i, TransitCardMapper.instance);
    }

    public final void deleteAll() {
        // mask 8 leaves the binders argument at its default
        getDriver().execute(-866477829, "DELETE FROM TransitCard", 0, null);
        // The emitted table name must match the name used in addListener, or queries over
        // TransitCard would not be told to refresh.
        notifyQueries(-866477829, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(Function1 emit) {
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("TransitCard");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * INSERT OR REPLACE makes a row whose key clashes with an existing one overwrite it instead of
     * failing.
     */
    public final void insert(final TransitCard transitCard) {
        Intrinsics.checkNotNullParameter(transitCard, "TransitCard");
        getDriver().execute(-916965941, "INSERT OR REPLACE INTO TransitCard (id, cityId, number, name, trips) VALUES (?, ?, ?, ?, ?)", 5, new Function1<SqlPreparedStatement, Unit>() {
            @Override
            public Unit invoke(SqlPreparedStatement sqlStatement) {
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                // The raw id is wrapped in TransitCardId and encoded by the id adapter, so it is
                // stored in the same form that deleteById and the update methods match against.
                sqlStatement.bindString(0, (String) adapter.getIdAdapter().encode(TransitCardId.of(transitCard.getId())));
                // cityId is boxed to Integer before encoding and the result is cast to Long, so
                // the city id adapter must map Integer to Long.
                sqlStatement.bindLong(1, (Long) adapter.getCityIdAdapter().encode(Integer.valueOf(transitCard.getCityId())));
                sqlStatement.bindString(2, transitCard.getNumber());
                sqlStatement.bindString(3, transitCard.getName());
                // Binding indexes start at 0 and follow the order of the ? marks in the SQL text.
                sqlStatement.bindString(4, transitCard.getTrips());
                return Unit.INSTANCE;
            }
        });
        notifyQueries(-916965941, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(Function1 emit) {
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("TransitCard");
                return Unit.INSTANCE;
            }
        });
    }

    public final Query<TransitCard> selectAllMapped(final Function5 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Unlike the city query, this one is built by the QueryKt.Query factory, which ties its
        // listeners to the listed table name "TransitCard".
        return (Query) QueryKt.Query(387956784, new String[]{"TransitCard"}, getDriver(), "TransitCard.sq", "list", "SELECT TransitCard.id, TransitCard.cityId, TransitCard.number, TransitCard.name, TransitCard.trips FROM TransitCard", new Function1<SqlCursor, Object>() {
            @Override
            public Object invoke(SqlCursor cursor) {
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Same column decoding as in selectByCityIdMapped; a column change to the table
                // needs updating in both mappers.
                ColumnAdapter idAdapter = adapter.getIdAdapter();
                String string = cursor.getString(0);
                Intrinsics.checkNotNull(string);
                Object id = idAdapter.decode(string);
                ColumnAdapter cityIdAdapter = adapter.getCityIdAdapter();
                Long aLong = cursor.getLong(1);
                Intrinsics.checkNotNull(aLong);
                Object cityId = cityIdAdapter.decode(aLong);
                String string2 = cursor.getString(2);
                Intrinsics.checkNotNull(string2);
                String string3 = cursor.getString(3);
                Intrinsics.checkNotNull(string3);
                return mapper.invoke(id, cityId, string2, string3, cursor.getString(4));
            }
        });
    }

    /**
     * Rows are built by TransitCardListMapper, which produces the same TransitCard as
     * TransitCardMapper.
     */
    public final Query<TransitCard> selectAll() {
        return (Query) this.selectAllMapped(TransitCardListMapper.instance);
    }

    public final void deleteById(final String id) {
        // Passing a non-null id that matches no row deletes nothing, but notifyQueries still runs
        // afterwards.
        Intrinsics.checkNotNullParameter(id, "id");
        getDriver().execute(-667784298, "DELETE FROM TransitCard\nWHERE id = ?", 1, new Function1<SqlPreparedStatement, Unit>() {
            @Override
            public Unit invoke(SqlPreparedStatement sqlStatement) {
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                // The id is encoded the same way as in insert, so the WHERE clause compares
                // against the stored form.
                sqlStatement.bindString(0, (String) adapter.getIdAdapter().encode(TransitCardId.of(id)));
                return Unit.INSTANCE;
            }
        });
        notifyQueries(-667784298, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(Function1 emit) {
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("TransitCard");
                return Unit.INSTANCE;
            }
        });
    }

    public final void updateName(final String name, final String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        getDriver().execute(1666488635, "UPDATE TransitCard\nSET name = ?\nWHERE id = ?", 2, new Function1<SqlPreparedStatement, Unit>() {
            @Override
            public Unit invoke(SqlPreparedStatement sqlStatement) {
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                // name fills the first ? (SET) and the encoded id the second (WHERE); swapping the
                // indexes would write the id into name.
                sqlStatement.bindString(0, name);
                sqlStatement.bindString(1, (String) adapter.getIdAdapter().encode(TransitCardId.of(id)));
                return Unit.INSTANCE;
            }
        });
        notifyQueries(1666488635, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(Function1 emit) {
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("TransitCard");
                return Unit.INSTANCE;
            }
        });
    }

    public final void updateTrips(final String trips, final String id) {
        // Only id is null-checked; trips may be null and is handed to bindString as is.
        Intrinsics.checkNotNullParameter(id, "id");
        getDriver().execute(127584318, "UPDATE TransitCard\nSET trips = ?\nWHERE id = ?", 2, new Function1<SqlPreparedStatement, Unit>() {
            @Override
            public Unit invoke(SqlPreparedStatement sqlStatement) {
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                // trips fills index 0 for SET and the encoded id index 1 for WHERE, matching the
                // order of the ? marks.
                sqlStatement.bindString(0, trips);
                sqlStatement.bindString(1, (String) adapter.getIdAdapter().encode(TransitCardId.of(id)));
                return Unit.INSTANCE;
            }
        });
        notifyQueries(127584318, new Function1<Function1, Unit>() {
            @Override
            public Unit invoke(Function1 emit) {
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("TransitCard");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A query over rows of one city; it keeps the city id so each execute call binds it afresh.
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
            // The mapper given here is the cursor mapper passed to the constructor, applied by the
            // driver to each row.
            return getDriver().executeQuery(1595475771, "SELECT TransitCard.id, TransitCard.cityId, TransitCard.number, TransitCard.name, TransitCard.trips FROM TransitCard\nWHERE cityId = ?", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
                @Override
                public Unit invoke(SqlPreparedStatement sqlStatement) {
                    Intrinsics.checkNotNullParameter(sqlStatement, "$this$executeQuery");
                    // The Integer city id goes through the same city id adapter as insert, so the
                    // comparison uses the stored Long form.
                    sqlStatement.bindLong(0, (Long) adapter.getCityIdAdapter().encode(Integer.valueOf(cityId)));
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void addListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Listening on "TransitCard" means every write in TransitCardQueries, all of which
            // emit that name, reaches this query's listeners.
            getDriver().addListener(new String[]{"TransitCard"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Uses the same table name array as addListener so the listener is taken off the same
            // table.
            getDriver().removeListener(new String[]{"TransitCard"}, listener);
        }

        @Override
        public String toString() {
            return "TransitCard.sq:cityList";
        }
    }
}
