/*
 * Hands out compiled statements for the query a subclass defines. One cached statement goes to
 * whichever caller holds the inUse flag, and concurrent callers get freshly compiled ones. Every
 * acquire must be paired with release, or the cached statement stays taken.
 */
package app.room.statement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSqlStatement {

    private final RoomDatabase database;

    private final AtomicBoolean inUse = new AtomicBoolean(false);

    private volatile SupportSQLiteStatement cachedStatement;

    public SharedSqlStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    private SupportSQLiteStatement createStatement() {
        String sql = createQuery();
        return database.compileStatement(sql);
    }

    private SupportSQLiteStatement getStatement(boolean canUseCached) {
        SupportSQLiteStatement statement;
        if (canUseCached) {
            // Compiled lazily on the first uncontested acquire; later uncontested acquires reuse
            // it.
            if (cachedStatement == null) {
                cachedStatement = createStatement();
            }
            statement = cachedStatement;
        } else {
            statement = createStatement();
        }
        return statement;
    }

    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        // compareAndSet succeeds only while no caller holds the cached statement. A losing caller
        // gets its own new statement.
        return getStatement(inUse.compareAndSet(false, true));
    }

    protected void assertNotMainThread() {
        database.assertNotMainThread();
    }

    public void release(SupportSQLiteStatement statement) {
        // Only handing back the cached statement clears the flag; a freshly compiled one leaves
        // the flag untouched.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }
}
