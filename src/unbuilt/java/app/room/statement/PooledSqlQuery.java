/*
 * Reusable query object that records bound arguments by 1-based index and replays them onto a
 * SqlProgram. obtain takes the smallest pooled instance whose capacity is at least the requested
 * argument count, or builds a new one. release returns the instance to a shared pool keyed by
 * capacity, and trimPool keeps that pool small. Arrays are sized capacity plus one, so indexes 1
 * to capacity fit directly.
 */
package app.room.statement;

import sqlite.SqlProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PooledSqlQuery implements SupportSQLiteQuery, SqlProgram {

    // Type codes stored per argument index in bindTypes.
    private static final int BINDING_NULL = 1;

    private static final int BINDING_LONG = 2;

    private static final int BINDING_DOUBLE = 3;

    private static final int BINDING_STRING = 4;

    private static final int BINDING_BLOB = 5;

    /**
     * Keyed by capacity and shared across threads; obtain and release read and change it only
     * while holding its own lock.
     */
    static final TreeMap POOL = new TreeMap();

    private volatile String sql;

    final long[] longArgs;

    final double[] doubleArgs;

    final String[] stringArgs;

    final byte[][] blobArgs;

    private final int[] bindTypes;

    final int capacity;

    int argCount;

    private PooledSqlQuery(int capacity) {
        this.capacity = capacity;
        // With capacity 3, every array has length 4, and bindTo reads indexes 1 to 3, matching SQL
        // parameter positions.
        int size = capacity + 1;
        this.bindTypes = new int[size];
        this.longArgs = new long[size];
        this.doubleArgs = new double[size];
        this.stringArgs = new String[size];
        this.blobArgs = new byte[size][];
    }

    public static PooledSqlQuery obtain(String sql, int argCount) {
        synchronized (POOL) {
            // Example: if the pool holds capacities 2 and 5, a request for 3 gets the 5, and a
            // request for 6 finds nothing and builds a new instance.
            Map.Entry entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                // The entry is removed while the lock is held, so two callers never receive the
                // same instance.
                POOL.remove(entry.getKey());
                PooledSqlQuery query = (PooledSqlQuery) entry.getValue();
                query.init(sql, argCount);
                return query;
            }
        }
        // Built outside the lock, with capacity exactly equal to argCount.
        PooledSqlQuery query = new PooledSqlQuery(argCount);
        query.init(sql, argCount);
        return query;
    }

    // Once the pool holds more than 15 queries, drop the largest ones until 10 remain.
    private static void trimPool() {
        // With 16 entries, excess is 6, so the six largest capacities are removed.
        if (POOL.size() > 15) {
            int excess = POOL.size() - 10;
            Iterator iterator = POOL.descendingKeySet().iterator();
            while (excess-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }


    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public int getArgCount() {
        return this.argCount;
    }

    @Override
    public void bindTo(SqlProgram statement) {
        for (int i = 1; i <= this.argCount; ++i) {
            // An index whose type is still 0 matches no branch and gets no bind call.
            int bindType = this.bindTypes[i];
            if (bindType == BINDING_LONG) {
                statement.bindLong(i, longArgs[i]);
             } else if (bindType == BINDING_DOUBLE) {
                statement.bindDouble(i, doubleArgs[i]);
            } else if (bindType == BINDING_STRING) {
                statement.bindString(i, stringArgs[i]);
            } else if (bindType == BINDING_BLOB) {
                statement.bindBlob(i, blobArgs[i]);
            }else if (bindType == BINDING_NULL){
                statement.bindNull(i);
            }
        }
    }

    void init(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }

    public void release() {
        synchronized (POOL) {
            // put replaces any pooled instance of the same capacity, so the pool keeps at most one
            // instance per capacity.
            POOL.put(capacity, this);
            trimPool();
        }
    }

    @Override
    public void bindLong(int index, long value) {
        bindTypes[index] = BINDING_LONG;
        longArgs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        bindTypes[index] = BINDING_DOUBLE;
        doubleArgs[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        bindTypes[index] = BINDING_STRING;
        stringArgs[index] = value;
    }

    @Override
    public void bindNull(int index) {
        // Only the type changes; any old value stays in its array, but bindTo ignores it.
        bindTypes[index] = BINDING_NULL;
    }

    @Override
    public void bindBlob(int index, byte[] blob) {
        bindTypes[index] = BINDING_BLOB;
        blobArgs[index] = blob;
    }


    @Override
    public void close() {
    }


}
