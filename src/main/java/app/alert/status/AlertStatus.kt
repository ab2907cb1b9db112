package app.alert.status

import app.data.Alert
import app.schedule2.TimetableFilter
import app.time.SyncTime

/** Whether one of the alert's periods holds [time]. */
fun Alert.activeWithin(time: SyncTime): Boolean = TimetableFilter.hasActive(this, time)
