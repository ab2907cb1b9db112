/*
 * Captures List<TransportCardHistory> as a full generic type, so Gson keeps the element type
 * despite erasure.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.card.TransportCardHistory
import com.google.gson.reflect.TypeToken

class CardHistoryListToken : TypeToken<List<TransportCardHistory>>()
