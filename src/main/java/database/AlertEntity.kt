package database

import com.fenlazo.shared.model.Alert

/** The stored alert row of the KMM alert model (`Alert.toDatabase()` / `Alert.fromDatabase`). */
data class AlertEntity(
    val alertId: Int,
    val activePeriod: List<Alert.ActivePeriod>,
    val informEntity: List<Alert.InformedEntity>,
    val cause: Alert.Cause,
    val effect: Alert.Effect,
    val header: Map<String, String>,
    val description: Map<String, String>,
    val url: Map<String, String>,
    val isActive: Boolean
)
