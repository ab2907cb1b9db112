/*
 * Defines how the app opens its encrypted Realm files: one shared common file, and a separate file
 * for each city. Each configuration names its file, sets a schema version, derives the encryption
 * key from a hex string, limits the model classes through a module, and attaches a migration. When
 * the stored version is lower than the configured one, Realm calls that migration's migrate with
 * the old version. Migrate then runs every numbered step from that version to the last one, in
 * order. The city and common files have separate version histories: 13 steps for cities and 18 for
 * the common file.
 */
package com.fenlazo.android.migration

import g6.RealmKeyProvider
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmList
import io.realm.RealmMigration
import io.realm.annotations.RealmModule
import v4.AppSettingsRealmData
import v4.CityRealmData
import v4.CountriesCitiesInfoCacheStateRealmData
import v4.GpsFilterRealmData
import v4.RouteRealmData
import v4.TransportRealmData
import java.util.Date

object RealmConfiguration {

    /**
     * Upgrades city files step by step to schema version 13. Step n turns a file at version n into
     * version n+1. Any step-scoped work for a city file belongs here, never in
     * CommonRealmMigration.
     */
    private object CityRealmMigration: RealmMigration {

        /**
         * Each init helper is passed to transform and runs once for every existing object of the
         * class. It writes the starting value for a field that the same step has just added or
         * relies on.
         */
        private fun initNearBySort(it: DynamicRealmObject) {
            it.setBoolean("nearBySort", false)
        }

        private fun initTransportTypeFilter(it: DynamicRealmObject) {
            it.setList("transportTypeFilter", RealmList<Any>())
        }

        private fun initNeedToNotificationUser(it: DynamicRealmObject) {
            it.setBoolean("needToNotificationUser", false)
        }

        private fun initNeedToNotificationUserOnRoute(it: DynamicRealmObject) {
            it.setBoolean("needToNotificationUserOnRoute", true)
        }

        private fun initIsAlreadyShow(it: DynamicRealmObject) {
            it.setBoolean("isAlreadyShow", true)
        }

        /**
         * Used on MessageRealmData in step 9, which adds both url and isAlreadyShowNearBy, so one
         * pass fills the two fields together.
         */
        private fun initUrlAndNearBy(it: DynamicRealmObject) {
            it.setString("url", "")
            it.setBoolean("isAlreadyShowNearBy", false)
        }

        private fun initIsSuburban(it: DynamicRealmObject) {
            it.setBoolean("isSuburban", false)
        }

        private fun initLineColor(it: DynamicRealmObject) {
            it.setString("lineColor", "")
        }

        private fun initPoiEnabled(it: DynamicRealmObject) {
            it.setBoolean("poiEnabled", true)
        }

        /**
         * Every if compares against the running version rather than oldVersion, and each step
         * except the last increments it. So one call falls through every later step. For example,
         * a file at version 10 runs steps 10, 11 and 12, and so reaches 13. A new step needs the
         * previous last block to increment, and cityConfiguration's schemaVersion raised to match.
         */
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            val schema = realm.schema

            var migrationVersion = oldVersion

            // Step 0 creates a class that step 10 removes again. A file starting at 0 still
            // creates it first, because each step assumes the state the earlier steps left behind.
            if (migrationVersion == 0L) {
                schema.create("ArrivalRoutesFilterRealmData")
                    .addField("routeArrivalOrder", Int::class.java)

                migrationVersion++
            }

            if (migrationVersion == 1L) {
                schema.create("AlertRealmData")
                    .addField("id", Long::class.java, FieldAttribute.REQUIRED,
                        FieldAttribute.PRIMARY_KEY)
                    .addField("activePeriods", String::class.java, FieldAttribute.REQUIRED)
                    .addField("informedEntities", String::class.java, FieldAttribute.REQUIRED)
                    .addField("cause", String::class.java, FieldAttribute.REQUIRED)
                    .addField("effect", String::class.java, FieldAttribute.REQUIRED)
                    .addField("header", String::class.java, FieldAttribute.REQUIRED)
                    .addField("description", String::class.java, FieldAttribute.REQUIRED)
                    .addField("url", String::class.java, FieldAttribute.REQUIRED)

                migrationVersion++
            }
            if (migrationVersion == 2L) {
                // schema.get returns null when the class is absent from the file, so the ?. calls
                // skip the step silently instead of failing.
                schema.get("RouteRealmData")
                    ?.addField("nearBySort", Boolean::class.java)
                // The transform must come after addField, because setBoolean fails on a field the
                // schema does not yet have.
                schema.get("RouteRealmData")
                    ?.transform(::initNearBySort)

                migrationVersion++
            }
            if (migrationVersion == 3L) {
                // Unlike the other steps, this one adds no field; it only gives
                // transportTypeFilter an empty list on every GpsFilterRealmData object.
                schema.get("GpsFilterRealmData")
                    ?.transform(::initTransportTypeFilter)
                migrationVersion++
            }
            if (migrationVersion == 4L) {
                // A REQUIRED boolean added to existing rows starts as false. The transform below
                // then sets the intended value explicitly.
                schema.get("AlertRealmData")
                    ?.addField("needToNotificationUser", Boolean::class.java, FieldAttribute.REQUIRED)
                schema.get("AlertRealmData")
                    ?.transform(::initNeedToNotificationUser)
                migrationVersion++
            }
            if (migrationVersion == 5L) {
                // Step 5 is the same pattern as step 4, but here existing alerts end with
                // needToNotificationUserOnRoute set to true rather than false.
                schema.get("AlertRealmData")
                    ?.addField("needToNotificationUserOnRoute", Boolean::class.java, FieldAttribute.REQUIRED)
                schema.get("AlertRealmData")
                    ?.transform(::initNeedToNotificationUserOnRoute)
                migrationVersion++
            }
            if (migrationVersion == 6L) {
                schema.get("RouteRealmData")
                    ?.addField("calendarsPacked", String::class.java, FieldAttribute.REQUIRED)
                // After the required calendarsPacked column is added, every stored route is
                // deleted, so an upgraded file holds no routes and none keeps an unset
                // calendarsPacked.
                realm.where("RouteRealmData")
                    .findAll().deleteAllFromRealm()

                migrationVersion++
            }
            if (migrationVersion == 7L) {
                schema.create("MessageRealmData")
                    .addField("id", Long::class.java, FieldAttribute.REQUIRED,
                        FieldAttribute.PRIMARY_KEY)
                    .addField("activePeriods", String::class.java, FieldAttribute.REQUIRED)
                    .addField("header", String::class.java, FieldAttribute.REQUIRED)
                    .addField("description", String::class.java, FieldAttribute.REQUIRED)
                // The new message class is created and every stored alert is deleted in the same
                // step, so upgraded files start with no alerts.
                realm.where("AlertRealmData")
                    .findAll().deleteAllFromRealm()

                migrationVersion++
            }
            if (migrationVersion == 8L) {
                // addField returns the same schema object, so transform can be chained. Existing
                // messages get isAlreadyShow = true after the field's initial false.
                schema.get("MessageRealmData")
                    ?.addField("isAlreadyShow", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.transform(::initIsAlreadyShow)

                migrationVersion++
            }
            if (migrationVersion == 9L) {
                schema.get("MessageRealmData")
                    ?.addField("isAlreadyShowNearBy", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.addField("url", String::class.java, FieldAttribute.REQUIRED)
                    ?.transform(::initUrlAndNearBy)
                // This second chain in step 9 touches a different class. Both run before the
                // version moves to 10.
                schema.get("TransportRealmData")
                    ?.addField("isSuburban", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.transform(::initIsSuburban)

                migrationVersion++
            }
            if (migrationVersion == 10L) {
                // Drops ArrivalRoutesFilterRealmData together with all its objects.
                schema.remove("ArrivalRoutesFilterRealmData")

                migrationVersion++
            }
            if (migrationVersion == 11L) {
                schema.get("RouteRealmData")
                    ?.addField("lineColor", String::class.java, FieldAttribute.REQUIRED)
                    ?.transform(::initLineColor)

                migrationVersion++
            }
            // As the final step, this one does not increment migrationVersion. A new step 13 must
            // add that increment here.
            if (migrationVersion == 12L) {
                // Existing map options get poiEnabled = true.
                schema.get("MapOptionsRealmData")
                    ?.addField("poiEnabled", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.transform(::initPoiEnabled)
            }
        }
    }

    /**
     * Upgrades the common file to schema version 18. It uses the same fall-through scheme as
     * CityRealmMigration but with its own step numbers, which are unrelated to the city steps.
     */
    private object CommonRealmMigration: RealmMigration {

        private fun initGpsGroupZoom(it: DynamicRealmObject) {
            it.setFloat("gpsGroupZoom", 14f)
        }

        private fun initNeedToNotificationUser(it: DynamicRealmObject) {
            it.setBoolean("needToNotificationUser", false)
        }

        private fun initMarkersModeEnabled(it: DynamicRealmObject) {
            it.setBoolean("markersModeEnabled", true)
        }

        private fun initRequiresUpdate(it: DynamicRealmObject) {
            it.setBoolean("requiresUpdate", true)
        }

        /**
         * setNull clears the date on every object, so each object loses its stored alerts sync
         * date.
         */
        private fun removeAlertsSyncDate(it: DynamicRealmObject) {
            it.setNull("alertsSyncDate")
        }

        private fun initStaticMaps(it: DynamicRealmObject) {
            it.setString("staticMaps", "[]")
        }

        private fun removeCacheSyncDate(it: DynamicRealmObject) {
            it.setNull("cacheSyncDate")
        }

        private fun initZoomButtonsVisible(it: DynamicRealmObject) {
            it.setBoolean("zoomButtonsVisible", false)
        }

        /**
         * Copies one legacy smart card into a new TransportCardRealmData object. createObject
         * takes the primary key directly, built from the card number and the city number 185. For
         * example, card 1234 with 7 trips becomes id "1234_185", number "1234", cityId 185,
         * cardTypeId 1 and countOfTrips "7". Because id is the primary key, two source cards with
         * the same number would collide. numberCard is itself a primary key, though, so that case
         * cannot arise.
         */
        private fun migrateSmartCards(realm: DynamicRealm, card: DynamicRealmObject) {
            val smartCardNumber = card.getLong("numberCard")
            val cardName = card.getString("nameCard")
            val countOfTrips = card.getInt("countOfTrips")
            val transportCard = realm.createObject("TransportCardRealmData", "${smartCardNumber}_185")
            transportCard.setString("number", smartCardNumber.toString())
            transportCard.setLong("cityId", 185)
            transportCard.setString("name", cardName)
            transportCard.setInt("cardTypeId", 1)
            transportCard.setString("countOfTrips", countOfTrips.toString())
        }

        private fun initStopTimeSortOrder(it: DynamicRealmObject) {
            it.setString("stopTimeSortOrder", "arrivalTime")
        }

        private fun initShowCityUpdateDialog(it: DynamicRealmObject) {
            it.setBoolean("showCityUpdateDialog", false)
        }

        private fun initIsShowRouteLineWhenFilter(it: DynamicRealmObject) {
            it.setBoolean("isShowRouteLineWhenFilter", true)
        }

        private fun initEnableHalfExpBottomSheetBehavior(it: DynamicRealmObject) {
            it.setString("enableHalfExpBottomSheetBehavior", "HALF_EXPAND")
        }

        private fun initEnableEnableNearbyFilterPanel(it: DynamicRealmObject) {
            it.setBoolean("enableEnableNearbyFilterPanel", false)
        }

        private fun initEnableVehicleIconWithTransport(it: DynamicRealmObject) {
            it.setBoolean("enableVehicleIconWithTransport", true)
        }

        private fun initNeedToNotificationUserInt(it: DynamicRealmObject) {
            it.setInt("needToNotificationUser", 1)
        }

        /**
         * A file at version 9 passes through the empty step 9 unchanged. A file at 5 runs steps 5
         * through 17 and ends at 18, which matches schemaVersion in commonConfiguration.
         */
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            val schema = realm.schema

            var migrationVersion = oldVersion

            if (migrationVersion == 0L) {
                // The first two steps use !!, so a missing class throws a NullPointerException and
                // aborts the migration. The later steps use ?. and skip a missing class instead.
                schema.get("AppSettingsRealmData")!!
                    .addField("sendCrashes", Boolean::class.java)

                migrationVersion++
            }

            if (migrationVersion == 1L) {
                schema.get("CityRealmData")!!
                    .addField("alertsSyncDate", Date::class.java)

                migrationVersion++
            }

            if (migrationVersion == 2L) {
                schema.get("CityRealmData")
                    ?.addField("newGps", Boolean::class.java)

                migrationVersion++
            }

            if (migrationVersion == 3L) {
                schema.get("CityRealmData")
                    ?.addField("gpsGroupZoom", Float::class.java)
                schema.get("CityRealmData")
                    ?.transform(::initGpsGroupZoom)

                migrationVersion++
            }

            if (migrationVersion == 4L) {
                schema.get("AppSettingsRealmData")
                    ?.addField("needToNotificationUser", Boolean::class.java)
                schema.get("AppSettingsRealmData")
                    ?.transform(::initNeedToNotificationUser)

                migrationVersion++
            }

            if (migrationVersion == 5L) {
                // Changes the field's type from Boolean to Int by removing it and adding it again,
                // which drops the stored value. Every row then gets 1, whatever it held before: a
                // row with false also ends up as 1.
                schema.get("AppSettingsRealmData")
                    ?.removeField("needToNotificationUser")
                schema.get("AppSettingsRealmData")
                    ?.addField("needToNotificationUser", Int::class.java)
                schema.get("AppSettingsRealmData")
                    ?.transform(::initNeedToNotificationUserInt)

                migrationVersion++
            }

            if (migrationVersion == 6L) {
                schema.get("AppSettingsRealmData")
                    ?.addField("markersModeEnabled", Boolean::class.java)
                schema.get("AppSettingsRealmData")
                    ?.transform(::initMarkersModeEnabled)

                migrationVersion++
            }

            if (migrationVersion == 7L) {
                // Both transforms in this step walk every city. One sets requiresUpdate to true
                // and the other clears alertsSyncDate.
                schema.get("CityRealmData")
                    ?.transform(::initRequiresUpdate)
                schema.get("CityRealmData")
                    ?.transform(::removeAlertsSyncDate)

                migrationVersion++
            }

            if (migrationVersion == 8L) {
                // The default is written as the text "[]" rather than left empty, so later readers
                // find a valid empty JSON array.
                schema.get("CityRealmData")
                    ?.addField("staticMaps", String::class.java, FieldAttribute.REQUIRED)
                schema.get("CityRealmData")
                    ?.transform(::initStaticMaps)

                // smart cards realm schema

                schema.create("SmartCardRealmData")
                    .addField("numberCard", Long::class.java, FieldAttribute.REQUIRED,
                        FieldAttribute.PRIMARY_KEY)
                    .addField("nameCard", String::class.java, FieldAttribute.REQUIRED)
                    .addField("countOfTrips", Int::class.java, FieldAttribute.REQUIRED)

                // bank cards realm schema

                schema.create("BankCardRealmData")
                    .addField("cardMask", String::class.java, FieldAttribute.REQUIRED,
                        FieldAttribute.PRIMARY_KEY)
                    .addField("cardToken", String::class.java, FieldAttribute.REQUIRED)

                // other

                schema.get("CountriesCitiesInfoCacheStateRealmData")
                    ?.transform(::removeCacheSyncDate)

                migrationVersion++
            }

            if (migrationVersion == 9L) {
                // This step changes nothing; it only moves the version from 9 to 10.
                migrationVersion++
            }

            if (migrationVersion == 10L) {
                schema.get("AppSettingsRealmData")
                    ?.addField("zoomButtonsVisible", Boolean::class.java)
                schema.get("AppSettingsRealmData")
                    ?.transform(::initZoomButtonsVisible)

                migrationVersion++
            }

            // The new class must exist before the transform below calls createObject on it. It
            // must also exist before SmartCardRealmData is removed, or there would be no rows left
            // to copy.
            if (migrationVersion == 11L) {
                // transport cards

                schema.create("TransportCardRealmData")
                    .addField("id", String::class.java, FieldAttribute.REQUIRED,
                        FieldAttribute.PRIMARY_KEY)
                    .addField("number", String::class.java, FieldAttribute.REQUIRED)
                    .addField("cityId", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("cardTypeId", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("countOfTrips", String::class.java, FieldAttribute.REQUIRED)
                    .addField("isNeedToUpdate", Boolean::class.java, FieldAttribute.REQUIRED)

                // migrate smart cards

                schema["SmartCardRealmData"]
                    ?.transform { migrateSmartCards(realm, it) }
                // Runs only after every smart card has been copied. Removing the class also
                // deletes its objects.
                schema.remove("SmartCardRealmData")

                migrationVersion++
            }

            if (migrationVersion == 12L) {
                schema["AppSettingsRealmData"]
                    ?.addField("stopTimeSortOrder", String::class.java, FieldAttribute.REQUIRED)
                schema["AppSettingsRealmData"]
                    ?.transform(::initStopTimeSortOrder)

                migrationVersion++
            }

            if (migrationVersion == 13L) {
                // Adds a new class with seven REQUIRED fields, keyed by the String id. No existing
                // data is copied into it.
                val history = schema.create("TransportCardHistoryRealmData")
                history.addField("id", String::class.java,
                    FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                history.addField("number", String::class.java,
                    FieldAttribute.REQUIRED)
                history.addField("cityKey", String::class.java,
                    FieldAttribute.REQUIRED)
                history.addField("offset", Int::class.java,
                    FieldAttribute.REQUIRED)
                history.addField("pageSise", Int::class.java,
                    FieldAttribute.REQUIRED)
                history.addField("items", String::class.java,
                    FieldAttribute.REQUIRED)
                history.addField("totalCount", Int::class.java,
                    FieldAttribute.REQUIRED)

                migrationVersion++
            }

            if (migrationVersion == 14L) {
                // schema[...] is the operator form of schema.get, so it has the same null result
                // for a missing class.
                schema["AppSettingsRealmData"]
                    ?.addField("showCityUpdateDialog", Boolean::class.java,
                        FieldAttribute.REQUIRED)
                schema["AppSettingsRealmData"]
                    ?.transform(::initShowCityUpdateDialog)

                migrationVersion++
            }

            if (migrationVersion == 15L) {
                schema["AppSettingsRealmData"]
                    ?.addField("isShowRouteLineWhenFilter", Boolean::class.java, FieldAttribute.REQUIRED)
                schema["AppSettingsRealmData"]
                    ?.transform(::initIsShowRouteLineWhenFilter)

                migrationVersion++
            }

            if (migrationVersion == 16L) {
                // Step 16 adds two fields. Each addField is followed by its own transform before
                // the next field is added.
                schema["AppSettingsRealmData"]
                    ?.addField("enableHalfExpBottomSheetBehavior", String::class.java, FieldAttribute.REQUIRED)
                schema["AppSettingsRealmData"]
                    ?.transform(::initEnableHalfExpBottomSheetBehavior)
                schema["AppSettingsRealmData"]
                    ?.addField("enableEnableNearbyFilterPanel", Boolean::class.java, FieldAttribute.REQUIRED)
                schema["AppSettingsRealmData"]
                    ?.transform(::initEnableEnableNearbyFilterPanel)

                migrationVersion++
            }

            if (migrationVersion == 17L) {
                // As the final step, this one does not increment the version. A new step 18
                // requires that increment and a schemaVersion of 19.
                schema["AppSettingsRealmData"]
                    ?.addField("enableVehicleIconWithTransport", Boolean::class.java, FieldAttribute.REQUIRED)
                schema["AppSettingsRealmData"]
                    ?.transform(::initEnableVehicleIconWithTransport)
            }
        }
    }

    /**
     * Limits city files to these four model classes. Classes created only in migration steps are
     * not listed here.
     */
    @RealmModule(classes = [
        TransportRealmData::class,
        GpsFilterRealmData::class,
        RouteRealmData::class,
        CityRealmData::class
    ])
    private class CityRealmModule

    @RealmModule(classes = [
        AppSettingsRealmData::class,
        CountriesCitiesInfoCacheStateRealmData::class
    ])
    private class CommonRealmModule

    /**
     * Every call builds a new configuration for the single file common.realm. The key is
     * recomputed from RealmKeyProvider each time.
     */
    fun commonConfiguration(): com.fenlazo.android.migration.RealmConfiguration {
        return com.fenlazo.android.migration.RealmConfiguration.Builder()
                .name("common.realm")
                .schemaVersion(18)
                .encryptionKey(RealmKeyProvider.get().hexToBytes())
                .migration(CommonRealmMigration)
                .modules(CommonRealmModule())
                .build()
    }

    fun cityConfiguration(cityId: Long): com.fenlazo.android.migration.RealmConfiguration {
        // The file name includes the id, so each city gets its own file. For example, cityId 42
        // opens city42.realm. Every city file uses the same key and migration.
        return com.fenlazo.android.migration.RealmConfiguration.Builder()
                .name("city$cityId.realm")
                .schemaVersion(13)
                .encryptionKey(RealmKeyProvider.get().hexToBytes())
                .migration(CityRealmMigration)
                .modules(CityRealmModule())
                .build()
    }

    /**
     * Turns each pair of hex characters into one byte. A string of 128 hex characters gives the
     * 64-byte key Realm expects for encryption. The length must be even, because an odd length
     * reads past the end at this[i + 1] and throws.
     */
    private fun String.hexToBytes(): ByteArray {
        val len = length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // The first digit fills the high four bits and the second digit the low four. For
            // example, "ff" gives 15 shl 4 + 15 = 255, which toByte stores as -1. Character.digit
            // returns -1 for a character that is not hex, so input must contain only hex digits.
            data[i / 2] = ((Character.digit(this[i], 16) shl 4) + Character.digit(this[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }
}
