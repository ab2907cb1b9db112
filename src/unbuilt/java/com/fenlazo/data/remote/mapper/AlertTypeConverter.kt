/*
 * Gson deserializer for Alert that returns a newly constructed Alert with default fields for any
 * element it receives.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.catalog.entity.alert.Alert
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AlertTypeConverter : JsonDeserializer<Alert> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Alert {
        return Alert()
    }
}
