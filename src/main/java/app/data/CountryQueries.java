/*
 * Runs the SQL for the Country table through an SqlDriver and turns each result row into a
 * Country, or into whatever a caller-supplied four-argument mapper builds. Reads return Query
 * objects: selectAll uses the library's Query factory, and selectById uses the inner
 * CountryByIdQuery. Both decode the id column with the id ColumnAdapter from countryAdapter and
 * read key, email and name as plain strings. Each write runs its statement and then calls
 * notifyQueries for the Country table. That is the table every Query here listens on, so open
 * queries re-run after each insert or delete.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CountryQueries extends TransacterImpl {
    /**
     * Supplies the id column adapter. Its encode must return a Long for binding, and its decode
     * must return an Integer for the default mappers, or the casts in this class throw
     * ClassCastException.
     */
    private final Country.CountryAdapter countryAdapter;

    public CountryQueries(final SqlDriver driver, final Country.CountryAdapter countryAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(countryAdapter, "CountryAdapter");
        this.countryAdapter = countryAdapter;
    }

    // Accessors used by the inner query class.
    public static final Country.CountryAdapter getCountryAdapter(final CountryQueries queries) {
        return queries.countryAdapter;
    }

    /**
     * Goes through the inherited getDriver so the inner query class can reach the driver of its
     * enclosing instance.
     */
    public static final SqlDriver getDriver(final CountryQueries queries) {
        return queries.getDriver();
    }

    /**
     * The default mapper builds a Country directly from the decoded id and the three strings,
     * casting the id to Integer.
     */
    public Query<Country> selectAll() {
        return (Query) this.selectAll(
            (id, key, email, name) -> new Country((Integer) id, (String) key, (String) email, (String) name)
        );
    }

    /**
     * The cursor is read by index 0 to 3 in the order the SELECT lists its columns, so reordering
     * that column list means changing the indexes in the lambda too.
     */
    public Query<Country> selectAll(final Function4 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return (Query) QueryKt.Query(
            1739024835,
            new String[]{"Country"},
            this.getDriver(),
            "Country.sq",
            "list",
            "SELECT Country.id, Country.key, Country.email, Country.name FROM Country",
            cursor -> {
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                ColumnAdapter idAdapter = this.countryAdapter.getIdAdapter();
                Long rawId = cursor.getLong(0);
                // checkNotNull throws if a column holds SQL NULL, so one null in any of the four
                // columns aborts mapping of that row.
                Intrinsics.checkNotNull(rawId);
                Object id = idAdapter.decode(rawId);
                String key = cursor.getString(1);
                Intrinsics.checkNotNull(key);
                String email = cursor.getString(2);
                Intrinsics.checkNotNull(email);
                String name = cursor.getString(3);
                Intrinsics.checkNotNull(name);
                return mapper.invoke(id, key, email, name);
            }
        );
    }

    /**
     * Builds the same default mapper as selectAll, so both queries produce identical Country
     * objects for the same row.
     */
    public Query<Country> selectById(final int id) {
        final Function4 mapper = (countryId, key, email, name) ->
            new Country((Integer) countryId, (String) key, (String) email, (String) name);
        return (Query) this.selectById(id, mapper);
    }

    public Query<Country> selectById(final int id, final Function4 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Unlike selectAll, the SQL and its id binding live in CountryByIdQuery, so this method
        // only supplies the cursor-to-row lambda.
        return (Query) new CountryQueries.CountryByIdQuery(id,
            cursor -> {
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                ColumnAdapter idAdapter = this.countryAdapter.getIdAdapter();
                Long rawId = cursor.getLong(0);
                Intrinsics.checkNotNull(rawId);
                Object decodedId = idAdapter.decode(rawId);
                String key = cursor.getString(1);
                Intrinsics.checkNotNull(key);
                String email = cursor.getString(2);
                Intrinsics.checkNotNull(email);
                String name = cursor.getString(3);
                Intrinsics.checkNotNull(name);
                return mapper.invoke(decodedId, key, email, name);
            }
        );
    }

    public void deleteAll() {
        // The same identifier is passed to notifyQueries below, pairing the statement with its
        // notification.
        this.getDriver().execute(
            -1933041208,
            "DELETE FROM Country",
            0,
            null
        );
        // Without this call, Query objects from selectAll or selectById would keep showing the
        // deleted rows until something else triggered a re-run.
        this.notifyQueries(
            -1933041208,
            emit -> {
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("Country");
                return Unit.INSTANCE;
            }
        );
    }

    /**
     * INSERT OR REPLACE makes SQLite replace an existing row that conflicts on a unique constraint
     * instead of failing, so re-inserting the same row overwrites it.
     */
    public void insert(final Country Country) {
        Intrinsics.checkNotNullParameter(Country, "Country");
        this.getDriver().execute(
            379307678,
            "INSERT OR REPLACE INTO Country (id, key, email, name) VALUES (?, ?, ?, ?)",
            4,
            statement -> {
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // Bind indexes start at 0 and follow the column list id, key, email, name. Only
                // the id goes through an adapter, and the adapter's result must be a Long.
                statement.bindLong(
                    0, (Long) this.countryAdapter.getIdAdapter().encode(Country.getId())
                );
                statement.bindString(1, Country.getKey());
                statement.bindString(2, Country.getEmail());
                statement.bindString(3, Country.getName());
                return Unit.INSTANCE;
            }
        );
        this.notifyQueries(
            379307678,
            emit -> {
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("Country");
                return Unit.INSTANCE;
            }
        );
    }

    /**
     * A parameterised query for one id: it stores the id and, on every execute, binds it into the
     * WHERE id = ? select using the enclosing instance's driver and adapter.
     */
    private final class CountryByIdQuery extends Query {
        private final int id;

        public CountryByIdQuery(final int id, final Function1<? super SqlCursor, ?> mapper) {
            super(mapper);
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        @Override
        public QueryResult execute(final Function1 mapper) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            // Each execute re-encodes and binds the stored id, so a re-run after a notification
            // reads the current rows for that id.
            return CountryQueries.getDriver(CountryQueries.this).executeQuery(
                1580113297,
                "SELECT Country.id, Country.key, Country.email, Country.name FROM Country WHERE id = ?",
                mapper,
                1,
                statement -> {
                    Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                    statement.bindLong(
                        0, (Long) CountryQueries.getCountryAdapter(CountryQueries.this).getIdAdapter().encode(this.id)
                    );
                    return Unit.INSTANCE;
                }
            );
        }

        @Override
        public String toString() {
            return "Country.sq:get";
        }

        @Override
        public void addListener(final Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Registering on the Country table is what ties this query to the notifyQueries calls
            // in insert and deleteAll.
            CountryQueries.getDriver(CountryQueries.this).addListener(new String[]{"Country"}, listener);
        }

        @Override
        public void removeListener(final Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            CountryQueries.getDriver(CountryQueries.this).removeListener(new String[]{"Country"}, listener);
        }
    }
}
