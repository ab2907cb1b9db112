/*
 * Adds extension properties that rename fields of the remote alert models. Mapping code can then
 * read start, end, activePeriod, informedEntity and type while the models keep their own field
 * names.
 */
package com.fenlazo.shared.model

import com.fenlazo.shared.remote.model.ActivePeriodRemoteModel
import com.fenlazo.shared.remote.model.AlertRemoteModel
import com.fenlazo.shared.remote.model.InformedEntityRemoteModel

// Alert's mappers read the remote models under these names; the remote models hold them as below.

internal val ActivePeriodRemoteModel.start: String get() = from
internal val ActivePeriodRemoteModel.end: String get() = to
internal val ActivePeriodRemoteModel.startTime: Long get() = fromPosix
/**
 * Both times are the Long fields returned as they are; no unit conversion happens here.
 */
internal val ActivePeriodRemoteModel.endTime: Long get() = toPosix

internal val AlertRemoteModel.activePeriod: List<ActivePeriodRemoteModel> get() = activePeriods
internal val AlertRemoteModel.informedEntity: Map<String, InformedEntityRemoteModel> get() = informedEntities

internal val InformedEntityRemoteModel.type: String get() = key
