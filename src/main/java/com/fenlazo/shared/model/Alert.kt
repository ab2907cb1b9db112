/*
 * Models a service alert and converts it between a remote model, this domain form and a database
 * entity. Remote data enters through fromRemote, which maps each active period and informed entity
 * through its own fromRemote and falls back to unknown enum values when a cause, effect or type
 * string does not match. Data from fromRemote always has isActive false and every entity's
 * isShowOnRoute false. toDatabase and fromDatabase copy fields one to one. The time helpers check
 * activePeriod against an Instant.
 */
package com.fenlazo.shared.model

import com.fenlazo.shared.remote.model.ActivePeriodRemoteModel
import com.fenlazo.shared.remote.model.AlertRemoteModel
import com.fenlazo.shared.remote.model.InformedEntityRemoteModel
import database.AlertEntity
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

data class Alert(
    val alertId: Int,
    val activePeriod: List<ActivePeriod>,
    val informEntity: List<InformedEntity>,
    val cause: Cause,
    val effect: Effect,
    val header: Map<String, String>,
    val description: Map<String, String>,
    val url: Map<String, String>,
    val isActive: Boolean
) {
    /**
     * Replaces the data-class toString with an empty string, so printing or interpolating an Alert
     * shows no field values.
     */
    override fun toString(): String = ""

    @Serializable
    data class ActivePeriod(
        val start: String,
        val end: String,
        val startTime: Instant,
        val endTime: Instant
    ) {
        /**
         * Seconds are scaled to milliseconds, so a startTime of 90 becomes 90000 ms.
         */
        companion object {
            // Remote times are in seconds
            fun fromRemote(remote: ActivePeriodRemoteModel): ActivePeriod =
                ActivePeriod(
                    remote.start,
                    remote.end,
                    Instant.fromEpochMilliseconds(remote.startTime * 1000),
                    Instant.fromEpochMilliseconds(remote.endTime * 1000)
                )
        }
    }

    @Serializable
    data class InformedEntity(val name: String, val type: Type, val value: String, val isShowOnRoute: Boolean) {
        enum class Type(private val label: String) {
            UNKNOWN_TYPE("unknown_type"),
            STOP_ID("stop_id"),
            ROUTE_ID("route_id")
        }

        companion object {
            fun fromRemote(remote: InformedEntityRemoteModel): InformedEntity {
                val name = remote.name
                // The lookup uses the constant name, not the label: "stop_id" is uppercased to
                // STOP_ID, while any unlisted or blank type resolves to UNKNOWN_TYPE.
                val type = try {
                    Type.valueOf(remote.type.uppercase())
                } catch (_: Throwable) {
                    Type.UNKNOWN_TYPE
                }
                val value = remote.value
                // Remote entities always start with isShowOnRoute set to false.
                return InformedEntity(name, type, value, false)
            }
        }
    }

    enum class Cause(private val label: String) {
        UNKNOWN_CAUSE("UNKNOWN_CAUSE"),
        OTHER_CAUSE("OTHER_CAUSE"),
        TECHNICAL_PROBLEM("TECHNICAL_PROBLEM"),
        STRIKE("STRIKE"),
        DEMONSTRATION("DEMONSTRATION"),
        ACCIDENT("ACCIDENT"),
        HOLIDAY("HOLIDAY"),
        WEATHER("WEATHER"),
        MAINTENANCE("MAINTENANCE"),
        CONSTRUCTION("CONSTRUCTION"),
        POLICE_ACTIVITY("POLICE_ACTIVITY"),
        MEDICAL_EMERGENCY("MEDICAL_EMERGENCY")
    }

    enum class Effect(private val label: String) {
        NO_SERVICE("NO_SERVICE"),
        REDUCED_SERVICE("REDUCED_SERVICE"),
        SIGNIFICANT_DELAYS("SIGNIFICANT_DELAYS"),
        DETOUR("DETOUR"),
        ADDITIONAL_SERVICE("ADDITIONAL_SERVICE"),
        MODIFIED_SERVICE("MODIFIED_SERVICE"),
        STOP_MOVED("STOP_MOVED"),
        OTHER_EFFECT("OTHER_EFFECT"),
        UNKNOWN_EFFECT("UNKNOWN_EFFECT")
    }

    companion object {
        fun Alert.toDatabase(): AlertEntity = AlertEntity(
            alertId,
            activePeriod,
            informEntity,
            cause,
            effect,
            header,
            description,
            url,
            isActive
        )

        /**
         * Only periods starting strictly after time qualify, and the earliest of them is returned;
         * the result is null when none qualify or the list is empty.
         */
        fun Alert.findNextPeriod(time: Instant): ActivePeriod? =
            activePeriod.filter { it.startTime > time }.minByOrNull { it.startTime }

        /**
         * Derived only from the periods, not from the isActive field. Both bounds are strict, so a
         * time exactly equal to a start or end counts as inactive.
         */
        fun Alert.isActiveAt(time: Instant): Boolean =
            activePeriod.any { it.startTime < time && it.endTime > time }

        /**
         * When periods overlap, the first match in list order wins, not the latest or longest.
         */
        fun Alert.findActivePeriod(time: Instant): ActivePeriod? =
            activePeriod.firstOrNull {
                it.startTime < time && it.endTime > time
            }

        /**
         * Remote informed entities come from a map whose keys are dropped. Only the values are
         * kept, in the map's iteration order.
         */
        fun fromRemote(remote: AlertRemoteModel): Alert =
            Alert(
                remote.id,
                remote.activePeriod.map { ActivePeriod.fromRemote(it) },
                remote.informedEntity.values.map { InformedEntity.fromRemote(it) },
                try {
                    // Unlike the entity type, the cause is not uppercased, so a lowercase "strike"
                    // falls back to UNKNOWN_CAUSE.
                    Cause.valueOf(remote.cause)
                } catch (_: Throwable) {
                    Cause.UNKNOWN_CAUSE
                },
                try {
                    // Matching is by exact constant name, as with the cause; otherwise
                    // UNKNOWN_EFFECT is used.
                    Effect.valueOf(remote.effect)
                } catch (_: Throwable) {
                    Effect.UNKNOWN_EFFECT
                },
                remote.header,
                remote.description,
                remote.url,
                false
            )

        /**
         * The stored isActive is kept here, whereas fromRemote always sets it to false.
         */
        fun fromDatabase(database: AlertEntity): Alert =
            Alert(
                database.alertId,
                database.activePeriod,
                database.informEntity,
                database.cause,
                database.effect,
                database.header,
                database.description,
                database.url,
                database.isActive
            )
    }
}
