/*
 * Inserts one entity through a shared compiled statement. Subclasses supply the SQL and bind the
 * entity's fields; insert then executes the statement.
 */
package app.room.statement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter extends SharedSqlStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, Object value);

   public final void insert(Object value) {
       SupportSQLiteStatement statement = this.acquire();
        try {
            this.bind(statement, value);
            statement.executeInsert();
        } finally {
            // Release runs in finally, so a failed bind or insert still frees the cached statement
            // for the next caller.
            this.release(statement);
        }
    }
}
