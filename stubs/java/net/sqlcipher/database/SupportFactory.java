package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher). SQLCipher's
 * native library can't load on this machine, so the open helper is Android's own SQLite
 * (FrameworkSQLiteOpenHelperFactory). The passphrase is kept as given but the file is not
 * encrypted.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The passphrase array is never zeroed here, while the real factory clears it after
        // opening by default.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
