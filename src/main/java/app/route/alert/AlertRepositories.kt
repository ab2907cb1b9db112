package app.route.alert

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.Alert
import app.pages2.AlertRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** The city's alerts, again on every change. */
internal fun AlertRepository.alerts(): Flow<List<Alert>> = alertQueries.selectAll().asFlow().mapToList(Dispatchers.IO)
