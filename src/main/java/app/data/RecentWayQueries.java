/*
 * Runs the SQL for the RecentWay table through an SqlDriver, converting columns with the adapters
 * in a RecentWay.ColumnAdapters instance. Reads go through RecentWayByCityIdQuery, which selects
 * one city's rows. Each cursor row goes to a lambda that decodes the six columns and passes them
 * to a mapper, RecentWayMapper.INSTANCE by default. Inserts and deletes execute their statement
 * and then notify the RecentWay table, the same table the query registers on, so live queries
 * re-run after every write.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;

import app.model.id.TrackRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

public final class RecentWayQueries extends TransacterImpl {
    
    /**
     * The id, start and finish adapters work with String columns and the cityId and searchTime
     * adapters with Long columns, matching both the cursor reads and the casts applied after
     * encode.
     */
    private final RecentWay.ColumnAdapters recentWayAdapter;
    
    public RecentWayQueries(final SqlDriver driver, final RecentWay.ColumnAdapters recentWayAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(recentWayAdapter, "RecentWayAdapter");
        this.recentWayAdapter = recentWayAdapter;
    }
    
    // Accessors used by the inner query class.
    public static final RecentWay.ColumnAdapters getRecentWayAdapter(final RecentWayQueries queries) {
        return queries.recentWayAdapter;
    }
    
    public static final SqlDriver getDriver(final RecentWayQueries queries) {
        return queries.getDriver();
    }
    
    /**
     * Defaults to RecentWayMapper, which requires the decoded id to be a TrackRecord.
     */
    public Query<RecentWay> selectByCityId(final int cityId) {
        return (Query) this.selectByCityId(cityId, RecentWayMapper.INSTANCE);
    }
    
    public Query<RecentWay> selectByCityId(final int cityId, final Function6 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Columns are read by position 0 to 5 in the order the select lists them. Every column
        // except name passes through its adapter's decode.
        return (Query) new RecentWayQueries.RecentWayByCityIdQuery(cityId, cursor -> {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            ColumnAdapter idAdapter = recentWayAdapter.getIdAdapter();
            String rawId = cursor.getString(0);
            // checkNotNull throws when the column holds SQL NULL, so a single null column aborts
            // mapping of that row.
            Intrinsics.checkNotNull(rawId);
            Object id = idAdapter.decode(rawId);
            ColumnAdapter cityIdAdapter = recentWayAdapter.getCityIdAdapter();
            Long rawCityId = cursor.getLong(1);
            Intrinsics.checkNotNull(rawCityId);
            Object decodedCityId = cityIdAdapter.decode(rawCityId);
            ColumnAdapter startAdapter = recentWayAdapter.getStartAdapter();
            String rawStart = cursor.getString(2);
            Intrinsics.checkNotNull(rawStart);
            Object start = startAdapter.decode(rawStart);
            ColumnAdapter finishAdapter = recentWayAdapter.getFinishAdapter();
            String rawFinish = cursor.getString(3);
            Intrinsics.checkNotNull(rawFinish);
            Object finish = finishAdapter.decode(rawFinish);
            String name = cursor.getString(4);
            Intrinsics.checkNotNull(name);
            ColumnAdapter searchTimeAdapter = recentWayAdapter.getSearchTimeAdapter();
            Long rawSearchTime = cursor.getLong(5);
            Intrinsics.checkNotNull(rawSearchTime);
            Object searchTime = searchTimeAdapter.decode(rawSearchTime);
            return mapper.invoke(id, decodedCityId, start, finish, name, searchTime);
        });
    }
    
    /**
     * The cityId is encoded through the same adapter that insert and the select use, so the WHERE
     * comparison sees values in the stored form.
     */
    public void deleteByCityId(final int cityId) {
        this.getDriver()
            .execute(974604633, "DELETE FROM RecentWay\nWHERE cityId = ?", 1, statement -> {
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindLong(0, (Long) recentWayAdapter.getCityIdAdapter().encode(cityId));
                return Unit.INSTANCE;
            });
        // Notifying only after the execute means the queries that re-run no longer see the deleted
        // rows.
        this.notifyQueries(974604633, emit -> {
            Intrinsics.checkNotNullParameter(emit, "emit");
            emit.invoke("RecentWay");
            return Unit.INSTANCE;
        });
    }
    
    /**
     * The comparison is strict: a row whose searchTime encodes to exactly the given value is kept.
     * Example: with a cutoff that encodes to 1000, a row stored at 999 is deleted and a row at
     * 1000 remains.
     */
    public void deleteOlderThan(final Instant searchTime) {
        Intrinsics.checkNotNullParameter(searchTime, "searchTime");
        this.getDriver()
            .execute(259435501, "DELETE FROM RecentWay\nWHERE searchTime < ?", 1, statement -> {
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindLong(0, (Long) recentWayAdapter.getSearchTimeAdapter().encode(searchTime));
                return Unit.INSTANCE;
            });
        this.notifyQueries(259435501, emit -> {
            Intrinsics.checkNotNullParameter(emit, "emit");
            emit.invoke("RecentWay");
            return Unit.INSTANCE;
        });
    }
    
    /**
     * INSERT OR REPLACE makes SQLite overwrite a row that conflicts on a unique constraint instead
     * of failing.
     */
    public void insert(final RecentWay RecentWay) {
        Intrinsics.checkNotNullParameter(RecentWay, "RecentWay");
        this.getDriver()
            .execute(681807836, "INSERT OR REPLACE INTO RecentWay (id, cityId, start, finish, name, searchTime) VALUES (?, ?, ?, ?, ?, ?)", 6, statement -> {
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // The plain id string is wrapped with TrackRecord.of before encoding. This is the
                // inverse of RecentWayMapper, which unwraps it with getValue on read.
                statement.bindString(0, (String) recentWayAdapter.getIdAdapter().encode(TrackRecord.of(RecentWay.getId())));
                statement.bindLong(1, (Long) recentWayAdapter.getCityIdAdapter().encode(RecentWay.getCityId()));
                statement.bindString(2, (String) recentWayAdapter.getStartAdapter().encode(RecentWay.getStart()));
                statement.bindString(3, (String) recentWayAdapter.getFinishAdapter().encode(RecentWay.getFinish()));
                statement.bindString(4, RecentWay.getName());
                statement.bindLong(5, (Long) recentWayAdapter.getSearchTimeAdapter().encode(RecentWay.getSearchTime()));
                return Unit.INSTANCE;
            });
        this.notifyQueries(681807836, emit -> {
            Intrinsics.checkNotNullParameter(emit, "emit");
            emit.invoke("RecentWay");
            return Unit.INSTANCE;
        });
    }
    
    /**
     * Stores the city id and re-binds it on each execute, so a re-run after a notification returns
     * the current rows for that city.
     */
    private final class RecentWayByCityIdQuery extends Query {
        
        private final int cityId;
        
        public RecentWayByCityIdQuery(final int cityId, final Function1<? super SqlCursor, ?> mapper) {
            super(mapper);
            this.cityId = cityId;
        }
        
        @Override
        public QueryResult execute(final Function1 mapper) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            return RecentWayQueries.getDriver(RecentWayQueries.this)
                .executeQuery(921463425, "SELECT RecentWay.id, RecentWay.cityId, RecentWay.start, RecentWay.finish, RecentWay.name, RecentWay.searchTime FROM RecentWay WHERE cityId = ?", mapper, 1, statement -> {
                    Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                    statement.bindLong(0, (Long) RecentWayQueries.getRecentWayAdapter(RecentWayQueries.this).getCityIdAdapter().encode(this.cityId));
                    return Unit.INSTANCE;
                });
        }
        
        @Override
        public void addListener(final Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Registering on RecentWay is what ties this query to the notifications sent by insert
            // and by both delete methods.
            RecentWayQueries.getDriver(RecentWayQueries.this).addListener(new String[]{"RecentWay"}, listener);
        }
        
        @Override
        public void removeListener(final Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            RecentWayQueries.getDriver(RecentWayQueries.this).removeListener(new String[]{"RecentWay"}, listener);
        }
        
        @Override
        public String toString() {
            return "RecentWay.sq:list";
        }
    }
}
