/*
 * Builds SQLDelight Android drivers for two kinds of database: one shared common.db opened through
 * a SQLCipher support factory, and one separate unencrypted file per city. The common driver
 * registers a version-4 migration step that clears the stored country sync time through the
 * injected preference store.
 */
package app.database2

import android.content.Context
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.pages2.AppDatabase as CityDatabase
import app.sync3.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import storage.sync.SyncCountryTimeStore

class DatabaseProvider(
    private val context: Context,
    private val preference: SyncCountryTimeStore
) : DatabaseFactory {

    companion object {
        // SQLCipher passphrase of the common database
        private val cipherKey = "SQLCIPHER_PASSPHRASE_PLACEHOLDER"
    }

    override fun createDatabase(): SqlDriver {
        @Suppress("UNCHECKED_CAST")
        val database = AppDatabase.FACTORY.schema as SqlSchema<QueryResult.Value<Unit>>
        return AndroidSqliteDriver(
            schema = database,
            context = context,
            name = "common.db",
            factory = SupportFactory(SQLiteDatabase.getBytes(cipherKey.toCharArray())),
            callback = AndroidSqliteDriver.Callback(
                database,
                AfterVersion(4L) { driver ->
                    init(driver)
                }
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun createCityDatabase(cityId: String): AndroidSqliteDriver {
        // Each city gets its own file with no cipher factory; for example cityId "12" opens
        // city12.db.
        return AndroidSqliteDriver(
            schema = CityDatabase.Companion.schema() as SqlSchema<QueryResult.Value<Unit>>,
            context = context,
            name = "city$cityId.db"
        )
    }

    private fun init(driver: SqlDriver) {
        // Clearing is launched on GlobalScope, so the migration step returns without waiting for
        // the store to finish.
        GlobalScope.launch {
            preference.clearCountryTime()
        }
    }

}
