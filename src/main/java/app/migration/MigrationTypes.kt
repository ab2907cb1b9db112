/*
 * Names DataStore migrations typed over Any?, with a scope whose updateData returns the
 * transformed data.
 */
package app.migration

typealias ActionHandler = androidx.datastore.core.DataMigration<Any?>

/** What a migration run updates: the data of the store being initialised. */
interface MigrationScope {
    suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any?
}
