/*
 * Gson deserializer that builds a Country from a JSON object, copying its id, key, name and
 * feedbackMails string. The nested cities array goes back through Gson with CityListToken, so when
 * CityTypeConverter is registered on the same Gson instance, each city is built by it.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.catalog.Country
import com.fenlazo.domain.model.catalog.entity.City
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class CountryTypeConverter : JsonDeserializer<Country> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Country {
        val obj = json as JsonObject
        val country = Country()
        country.id = obj.get("").asLong
        country.key = obj.get("key").asString
        country.name = obj.get("name").asString
        country.feedbackMails = obj.get("feedbackMails").asString

        // A missing cities key or a wrong element type fails here, after the plain fields are
        // already set on the new country.
        val cities = context.deserialize<MutableList<City>>(obj.get("cities"), CityListToken().type)
        country.cities = cities

        return country
    }
}
