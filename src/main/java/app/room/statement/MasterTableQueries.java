/*
 * Builds the SQL that inserts or replaces row id 42 of room_master_table with the given identity
 * hash.
 */
package app.room.statement;

public abstract class MasterTableQueries {

    public static String buildInsertSql(String identityHash) {
        return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')";
    }
}
