/*
 * Runs the one-off moves of legacy preference values into their new stores, one after another in a
 * fixed order, after first dropping the stored interstitial show time.
 */
package app.coroutine

import app.prefs.PrefsReader

internal class UserDataResetterWithImpl(
    private val storage: PrefsReader,
    private val city: DataStoreSelectedCityMigration,
    private val name: DataStoreUserNameMigration,
    private val token: UserTokenStore,
    private val image: SuspendAction,
    private val launch: SuspendLookup,
    private val review: SuspendCheck,
    private val purchase: SuspendTransform,
    private val syncLocal: LastSyncTimeStore,
    private val syncRemote: RemoteSyncTimeStore,
) {

    /**
     * The calls are sequential suspensions, so an exception from any step stops the later ones
     * from running.
     */
    suspend fun clearUserData() {
        storage.remove("INTERSTITIAL_SHOW_TIME")
        city.migrateSelectedCity()
        name.syncUserName()
        token.syncUserToken()
        image.invoke()
        review.invoke()
        launch.invoke()
        purchase.invoke()
        syncLocal.syncLastSyncTime()
        syncRemote.syncRemoteSyncTime()
    }
}
