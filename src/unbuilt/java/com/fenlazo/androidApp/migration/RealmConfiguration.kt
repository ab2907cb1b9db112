/*
 * Builds the encrypted database configurations for one shared file and for one file per city, and
 * holds the schema migrations each file runs when it is opened at an older version. Both
 * configurations turn the same hex key from EncryptionKeyProvider into bytes with hexToBytes,
 * attach a module that lists the model classes the file holds, and name a migration object. Each
 * migration walks a local version counter upward from the stored version, so every step after the
 * stored one runs in order. The schema version given to each builder is one past the number of the
 * last step in its migration.
 */
package com.fenlazo.androidApp.migration

import app.shared.storage.crypto.EncryptionKeyProvider
import com.fenlazo.androidApp.migration.model.CityRealmEntity
import com.fenlazo.androidApp.migration.model.CityRealmEntry
import com.fenlazo.androidApp.migration.model.CityRealmItem
import com.fenlazo.androidApp.migration.model.CityRealmRecord
import com.fenlazo.androidApp.migration.model.CommonRealmEntity
import com.fenlazo.androidApp.migration.model.CommonRealmRecord
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute.PRIMARY_KEY
import io.realm.FieldAttribute.REQUIRED
import io.realm.RealmList
import io.realm.RealmMigration
import io.realm.annotations.RealmModule

import java.util.Date

internal object RealmConfiguration {
    /**
     * Each city gets its own file named from its id, so cityId 42 opens "city42.realm"; all city
     * files share schema version 13 and CityRealmMigration.
     */
    fun cityConfiguration(cityId: Long): com.fenlazo.androidApp.migration.RealmConfiguration =
        com.fenlazo.androidApp.migration.RealmConfiguration.Builder()
            .name("city$cityId.realm")
            .schemaVersion(13)
            .encryptionKey(hexToBytes(EncryptionKeyProvider.encryptionKey))
            .migration(CityRealmMigration)
            .modules(CityRealmModule())
            .build()

    /**
     * Single shared file at schema version 18, migrated by CommonRealmMigration; it uses the same
     * key bytes as the city files.
     */
    fun commonConfiguration(): com.fenlazo.androidApp.migration.RealmConfiguration =
        com.fenlazo.androidApp.migration.RealmConfiguration.Builder()
            .name("common.realm")
            .schemaVersion(18)
            .encryptionKey(hexToBytes(EncryptionKeyProvider.encryptionKey))
            .migration(CommonRealmMigration)
            .modules(CommonRealmModule())
            .build()

    /**
     * Limits the shared file to these two model classes, so city classes are not part of its
     * schema.
     */
    @RealmModule(
        classes = [
            CommonRealmEntity::class,
            CommonRealmRecord::class,
        ],
    )
    private class CommonRealmModule

    /**
     * Limits each city file to these four model classes.
     */
    @RealmModule(
        classes = [
            CityRealmEntity::class,
            CityRealmRecord::class,
            CityRealmItem::class,
            CityRealmEntry::class,
        ],
    )
    private class CityRealmModule

    /**
     * Upgrades the shared file's schema one version at a time, from oldVersion up to 18. The
     * newVersion argument is not read; the chain of version checks alone decides which steps run.
     */
    private object CommonRealmMigration : RealmMigration {
        override fun migrate(
            realm: DynamicRealm,
            oldVersion: Long,
            newVersion: Long,
        ) {
            val schema = realm.schema
            // Each block below runs only when the counter equals its number, then increments it so
            // the next block runs. For example, a stored version of 15 runs steps 15, 16 and 17
            // and skips everything earlier.
            var version = oldVersion

            if (version == 0L) {
                // With !!, a schema that lacks this class throws here and stops the migration,
                // while later steps use ?. and skip a missing class but still advance the counter.
                val appSettings = schema.get("AppSettingsRealmData")!!
                appSettings.addField("sendCrashes", Boolean::class.java)
                version++
            }

            if (version == 1L) {
                val city = schema.get("CityRealmData")!!
                city.addField("alertsSyncDate", Date::class.java)
                version++
            }

            if (version == 2L) {
                schema.get("CityRealmData")?.addField("newGps", Boolean::class.java)
                version++
            }

            // The field must be added before transform, since the transform writes to it on every
            // existing row; with no rows the transform does nothing.
            if (version == 3L) {
                schema.get("CityRealmData")?.addField("gpsGroupZoom", Float::class.java)
                schema.get("CityRealmData")?.transform { it.applyGpsGroupZoomDefault() }
                version++
            }

            if (version == 4L) {
                schema.get("AppSettingsRealmData")?.addField("needToNotificationUser", Boolean::class.java)
                schema.get("AppSettingsRealmData")?.transform { it.applyNeedToNotificationDefault() }
                version++
            }

            if (version == 5L) {
                // The field is dropped and re-added as Int, so the Boolean values set in step 4
                // are discarded and every row gets 1.
                schema.get("AppSettingsRealmData")?.removeField("needToNotificationUser") // Boolean -> Int
                schema.get("AppSettingsRealmData")?.addField("needToNotificationUser", Int::class.java)
                schema.get("AppSettingsRealmData")?.transform { it.applyNeedToNotificationIntDefault() }
                version++
            }

            if (version == 6L) {
                schema.get("AppSettingsRealmData")?.addField("markersModeEnabled", Boolean::class.java)
                schema.get("AppSettingsRealmData")?.transform { it.applyMarkersModeDefault() }
                version++
            }

            if (version == 7L) {
                // No field is added in this step; existing rows get requiresUpdate set and
                // alertsSyncDate cleared.
                schema.get("CityRealmData")?.transform { it.applyRequiresUpdateDefault() }
                schema.get("CityRealmData")?.transform { it.clearAlertsSyncDate() }
                version++
            }

            if (version == 8L) {
                // The new field is REQUIRED, so each existing row is given "[]" right after it is
                // added.
                schema.get("CityRealmData")?.addField("staticMaps", String::class.java, REQUIRED)
                schema.get("CityRealmData")?.transform { it.applyStaticMapsDefault() }

                // Both card classes are created empty; no existing data is copied into them in
                // this step.
                schema
                    .create("SmartCardRealmData")
                    .addField("numberCard", Long::class.java, REQUIRED, PRIMARY_KEY)
                    .addField("nameCard", String::class.java, REQUIRED)
                    .addField("countOfTrips", Int::class.java, REQUIRED)
                schema
                    .create("BankCardRealmData")
                    .addField("cardMask", String::class.java, REQUIRED, PRIMARY_KEY)
                    .addField("cardToken", String::class.java, REQUIRED)

                // Clears cacheSyncDate on each row of that class.
                schema.get("CountriesCitiesInfoCacheStateRealmData")?.transform { it.clearCacheSyncDate() }
                version++
            }

            if (version == 9L) {
                // No schema change at this step; the counter only moves on so step 10 can run.
                version++
            }

            if (version == 10L) {
                schema.get("AppSettingsRealmData")?.addField("zoomButtonsVisible", Boolean::class.java)
                schema.get("AppSettingsRealmData")?.transform { it.applyZoomButtonsDefault() }
                version++
            }

            if (version == 11L) {
                // The target class must exist before the transform below creates objects in it.
                schema
                    .create("TransportCardRealmData")
                    .addField("id", String::class.java, REQUIRED, PRIMARY_KEY)
                    .addField("number", String::class.java, REQUIRED)
                    .addField("cityId", Long::class.java, REQUIRED)
                    .addField("name", String::class.java, REQUIRED)
                    .addField("cardTypeId", Int::class.java, REQUIRED)
                    .addField("countOfTrips", String::class.java, REQUIRED)
                    .addField("isNeedToUpdate", Boolean::class.java, REQUIRED)

                // Copies each smart card row into a new transport card, and only then removes the
                // old class; reversing the order would lose the rows.
                schema
                    .get("SmartCardRealmData")
                    ?.transform { it.copySmartCardToTransportCard(realm) }
                schema.remove("SmartCardRealmData")
                version++
            }

            if (version == 12L) {
                schema.get("AppSettingsRealmData")?.addField("stopTimeSortOrder", String::class.java, REQUIRED)
                schema.get("AppSettingsRealmData")?.transform { it.applyStopTimeSortOrderDefault() }
                version++
            }

            if (version == 13L) {
                schema
                    .create("TransportCardHistoryRealmData")
                    .addField("id", String::class.java, REQUIRED, PRIMARY_KEY)
                    .addField("number", String::class.java, REQUIRED)
                    .addField("cityKey", String::class.java, REQUIRED)
                    .addField("offset", Int::class.java, REQUIRED)
                    .addField("pageSise", Int::class.java, REQUIRED)
                    .addField("items", String::class.java, REQUIRED)
                    .addField("totalCount", Int::class.java, REQUIRED)
                version++
            }

            if (version == 14L) {
                schema.get("AppSettingsRealmData")?.addField("showCityUpdateDialog", Boolean::class.java, REQUIRED)
                schema.get("AppSettingsRealmData")?.transform { it.applyShowCityUpdateDialogDefault() }
                version++
            }

            if (version == 15L) {
                schema.get("AppSettingsRealmData")?.addField("isShowRouteLineWhenFilter", Boolean::class.java, REQUIRED)
                schema.get("AppSettingsRealmData")?.transform { it.applyRouteLineWhenFilterDefault() }
                version++
            }

            if (version == 16L) {
                // This setting is stored as a String, with "HALF_EXPAND" as the value for existing
                // rows.
                schema.get("AppSettingsRealmData")?.addField("enableHalfExpBottomSheetBehavior", String::class.java, REQUIRED)
                schema.get("AppSettingsRealmData")?.transform { it.applyHalfExpBottomSheetDefault() }

                // Added in the same step as the field above, so both run together for any file at
                // version 16.
                schema.get("AppSettingsRealmData")?.addField("enableEnableNearbyFilterPanel", Boolean::class.java, REQUIRED)
                schema.get("AppSettingsRealmData")?.transform { it.applyNearbyFilterPanelDefault() }
                version++
            }

            if (version == 17L) {
                // Last step, so the counter is not incremented; nothing follows it.
                schema.get("AppSettingsRealmData")?.addField("enableVehicleIconWithTransport", Boolean::class.java, REQUIRED)
                schema.get("AppSettingsRealmData")?.transform { it.applyVehicleIconDefault() }
            }
        }

        /**
         * Each helper below sets one field to a fixed value and is called once per existing row
         * through transform.
         */
        private fun DynamicRealmObject.applyGpsGroupZoomDefault() {
            this.setFloat("gpsGroupZoom", 14f)
        }

        private fun DynamicRealmObject.applyNeedToNotificationDefault() {
            this.setBoolean("needToNotificationUser", false)
        }

        private fun DynamicRealmObject.applyNeedToNotificationIntDefault() {
            this.setInt("needToNotificationUser", 1)
        }

        private fun DynamicRealmObject.applyMarkersModeDefault() {
            this.setBoolean("markersModeEnabled", true)
        }

        private fun DynamicRealmObject.applyRequiresUpdateDefault() {
            this.setBoolean("requiresUpdate", true)
        }

        private fun DynamicRealmObject.clearAlertsSyncDate() {
            this.setNull("alertsSyncDate")
        }

        private fun DynamicRealmObject.applyStaticMapsDefault() {
            this.setString("staticMaps", "[]")
        }

        private fun DynamicRealmObject.clearCacheSyncDate() {
            this.setNull("cacheSyncDate")
        }

        private fun DynamicRealmObject.applyZoomButtonsDefault() {
            this.setBoolean("zoomButtonsVisible", false)
        }

        /**
         * Reads the three smart card fields and writes them into a new transport card. For
         * example, numberCard 4242, nameCard "Home" and countOfTrips 7 become id "4242_185",
         * number "4242", name "Home" and countOfTrips "7", with cityId 185 and cardTypeId 1.
         */
        private fun DynamicRealmObject.copySmartCardToTransportCard(realm: DynamicRealm) {
            val numberCard = this.getLong("numberCard")
            val nameCard = this.getString("nameCard")
            val countOfTrips = this.getInt("countOfTrips")

            // The primary key is built from the card number plus a fixed suffix; two smart cards
            // with the same number would produce the same key.
            val transportCardObject = realm.createObject("TransportCardRealmData", "${numberCard}_185")
            transportCardObject.setString("number", numberCard.toString())
            transportCardObject.setLong("cityId", 185)
            transportCardObject.setString("name", nameCard)
            transportCardObject.setInt("cardTypeId", 1) // 1 == smart card type
            transportCardObject.setString("countOfTrips", countOfTrips.toString())
        }

        private fun DynamicRealmObject.applyStopTimeSortOrderDefault() {
            this.setString("stopTimeSortOrder", "arrivalTime")
        }

        private fun DynamicRealmObject.applyShowCityUpdateDialogDefault() {
            this.setBoolean("showCityUpdateDialog", false)
        }

        private fun DynamicRealmObject.applyRouteLineWhenFilterDefault() {
            this.setBoolean("isShowRouteLineWhenFilter", true)
        }

        private fun DynamicRealmObject.applyHalfExpBottomSheetDefault() {
            this.setString("enableHalfExpBottomSheetBehavior", "HALF_EXPAND")
        }

        private fun DynamicRealmObject.applyNearbyFilterPanelDefault() {
            this.setBoolean("enableEnableNearbyFilterPanel", false)
        }

        private fun DynamicRealmObject.applyVehicleIconDefault() {
            this.setBoolean("enableVehicleIconWithTransport", true)
        }
    }

    /**
     * Upgrades a city file's schema one version at a time, from oldVersion up to 13, using the
     * same counter pattern as the shared migration; newVersion is not read.
     */
    private object CityRealmMigration : RealmMigration {
        override fun migrate(
            realm: DynamicRealm,
            oldVersion: Long,
            newVersion: Long,
        ) {
            val schema = realm.schema
            var version = oldVersion

            if (version == 0L) {
                // Created here and removed again at step 10, so a file passing through both steps
                // ends without this class.
                schema
                    .create("ArrivalRoutesFilterRealmData")
                    .addField("routeArrivalOrder", Int::class.java)
                version++
            }

            if (version == 1L) {
                schema
                    .create("AlertRealmData")
                    .addField("id", Long::class.java, REQUIRED, PRIMARY_KEY)
                    .addField("activePeriods", String::class.java, REQUIRED)
                    .addField("informedEntities", String::class.java, REQUIRED)
                    .addField("cause", String::class.java, REQUIRED)
                    .addField("effect", String::class.java, REQUIRED)
                    .addField("header", String::class.java, REQUIRED)
                    .addField("description", String::class.java, REQUIRED)
                    .addField("url", String::class.java, REQUIRED)
                version++
            }

            if (version == 2L) {
                schema.get("RouteRealmData")?.addField("nearBySort", Boolean::class.java)
                schema.get("RouteRealmData")?.transform { it.applyNearBySortDefault() }
                version++
            }

            if (version == 3L) {
                // Existing rows have transportTypeFilter set to an empty list; no field is added
                // here.
                schema.get("GpsFilterRealmData")?.transform { it.applyTransportTypeFilterDefault() }
                version++
            }

            if (version == 4L) {
                schema.get("AlertRealmData")?.addField("needToNotificationUser", Boolean::class.java, REQUIRED)
                schema.get("AlertRealmData")?.transform { it.applyAlertNeedToNotificationDefault() }
                version++
            }

            if (version == 5L) {
                schema.get("AlertRealmData")?.addField("needToNotificationUserOnRoute", Boolean::class.java, REQUIRED)
                schema.get("AlertRealmData")?.transform { it.applyNeedToNotificationOnRouteDefault() }
                version++
            }

            if (version == 6L) {
                schema.get("RouteRealmData")?.addField("calendarsPacked", String::class.java, REQUIRED)
                // Instead of giving existing routes a value for the new required field, every
                // RouteRealmData row is deleted.
                realm.where("RouteRealmData").findAll().deleteAllFromRealm()
                version++
            }

            if (version == 7L) {
                schema
                    .create("MessageRealmData")
                    .addField("id", Long::class.java, REQUIRED, PRIMARY_KEY)
                    .addField("activePeriods", String::class.java, REQUIRED)
                    .addField("header", String::class.java, REQUIRED)
                    .addField("description", String::class.java, REQUIRED)
                // All stored alerts are deleted in the same step that adds the message class.
                realm.where("AlertRealmData").findAll().deleteAllFromRealm()
                version++
            }

            if (version == 8L) {
                // addField returns the class schema, so transform chains onto it and runs on each
                // existing message row.
                schema.get("MessageRealmData")?.addField("isAlreadyShow", Boolean::class.java, REQUIRED)?.transform {
                    it.applyAlreadyShowDefault()
                }
                version++
            }

            if (version == 9L) {
                // Two fields are added in one chain, and a single transform fills both on each
                // row.
                schema.get("MessageRealmData")?.addField("isAlreadyShowNearBy", Boolean::class.java, REQUIRED)?.addField("url", String::class.java, REQUIRED)?.transform {
                    it.applyUrlAndNearByDefault()
                }

                schema.get("TransportRealmData")?.addField("isSuburban", Boolean::class.java, REQUIRED)?.transform {
                    it.applySuburbanDefault()
                }
                version++
            }

            if (version == 10L) {
                // Drops the class created at step 0 together with any rows it holds.
                schema.remove("ArrivalRoutesFilterRealmData")
                version++
            }

            if (version == 11L) {
                schema.get("RouteRealmData")?.addField("lineColor", String::class.java, REQUIRED)?.transform {
                    it.applyLineColorDefault()
                }
                version++
            }

            if (version == 12L) {
                // Last city step, so the counter is not incremented.
                schema.get("MapOptionsRealmData")?.addField("poiEnabled", Boolean::class.java, REQUIRED)?.transform {
                    it.applyPoiEnabledDefault()
                }
            }
        }

        private fun DynamicRealmObject.applyNearBySortDefault() {
            this.setBoolean("nearBySort", false)
        }

        private fun DynamicRealmObject.applyTransportTypeFilterDefault() {
            this.setList("transportTypeFilter", RealmList<Any>())
        }

        private fun DynamicRealmObject.applyAlertNeedToNotificationDefault() {
            this.setBoolean("needToNotificationUser", false)
        }

        private fun DynamicRealmObject.applyNeedToNotificationOnRouteDefault() {
            this.setBoolean("needToNotificationUserOnRoute", true)
        }

        private fun DynamicRealmObject.applyAlreadyShowDefault() {
            this.setBoolean("isAlreadyShow", true)
        }

        private fun DynamicRealmObject.applyUrlAndNearByDefault() {
            this.setString("url", "")
            this.setBoolean("isAlreadyShowNearBy", false)
        }

        private fun DynamicRealmObject.applySuburbanDefault() {
            this.setBoolean("isSuburban", false)
        }

        private fun DynamicRealmObject.applyLineColorDefault() {
            this.setString("lineColor", "")
        }

        private fun DynamicRealmObject.applyPoiEnabledDefault() {
            this.setBoolean("poiEnabled", true)
        }
    }

    /**
     * Turns a hex string into bytes, two characters per byte, so an input of length n gives n / 2
     * bytes. The input must have even length, since each pass reads s[i + 1].
     */
    private fun hexToBytes(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // The first character gives the high four bits and the second the low four: "0a" gives
            // 0 shl 4 + 10 = 10, and "ff" gives 15 shl 4 + 15 = 255, which toByte stores as -1.
            data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }
}
