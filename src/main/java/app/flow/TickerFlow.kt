package app.flow

import kotlinx.coroutines.flow.Flow

/** A tick at once, then at the start of every minute. */
fun tickerFlow(): Flow<Unit> = periodicFlow()
