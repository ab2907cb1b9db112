/*
 * Builds Gson instances for the app's remote model classes. Each method starts from a new
 * GsonBuilder, passes it pairs of a model class and a converter object through c, then calls
 * create. createGson also calls d first and adds the two card history converters. provideTimeGson
 * leaves those two out and instead pairs org.joda.time.b with the two private objects at the
 * bottom, both of which get their formatter from org.joda.time.z.j.b(). The two methods share no
 * builder, so a pairing added to one is not seen by the other.
 */
package com.fenlazo.android.di.module

import com.fenlazo.core.model.card.TransportCardHistory
import com.fenlazo.core.model.geo.Country
import com.fenlazo.core.model.geo.city.Agency
import com.fenlazo.core.model.geo.city.Calendar
import com.fenlazo.core.model.geo.city.City
import com.fenlazo.core.model.geo.city.Place
import com.fenlazo.core.model.geo.city.PlaceCategory
import com.fenlazo.core.model.geo.city.Route
import com.fenlazo.core.model.geo.city.TransportType
import com.fenlazo.data.remote.mapper.AgencyTypeConverter
import com.fenlazo.data.remote.mapper.CalendarTypeConverter
import com.fenlazo.data.remote.mapper.CardHistoryResponseConverter
import com.fenlazo.data.remote.mapper.CityTypeConverter
import com.fenlazo.data.remote.mapper.CountryTypeConverter
import com.fenlazo.data.remote.mapper.PlaceTypeConverter
import com.fenlazo.data.remote.mapper.RouteTypeConverter
import com.fenlazo.data.remote.mapper.StopTypeConverter
import com.fenlazo.data.remote.mapper.TransportCardHistoryConverter
import com.fenlazo.data.remote.mapper.TransportTypeConverter
import com.fenlazo.storage.source.card.remote.CardHistoryResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class GsonModule {

    /**
     * Ten class and converter pairs. The first eight appear again, in the same order, in
     * provideTimeGson, so a new converter meant for both instances has to be added in both places.
     */
    fun createGson(): Gson = GsonBuilder().apply {
        d()
        c(Country::class.java, CountryTypeConverter())
        c(City::class.java, CityTypeConverter())
        c(Agency::class.java, AgencyTypeConverter())
        c(Calendar::class.java, CalendarTypeConverter())
        c(Place::class.java, PlaceTypeConverter())
        c(Route::class.java, RouteTypeConverter())
        // PlaceCategory is paired with StopTypeConverter, here and on the matching line in
        // provideTimeGson.
        c(PlaceCategory::class.java, StopTypeConverter())
        c(TransportType::class.java, TransportTypeConverter())
        c(TransportCardHistory::class.java, TransportCardHistoryConverter())
        c(CardHistoryResponse::class.java, CardHistoryResponseConverter())
    }.create()

    fun provideTimeGson(): Gson = GsonBuilder().apply {
        c(Country::class.java, CountryTypeConverter())
        c(City::class.java, CityTypeConverter())
        c(Agency::class.java, AgencyTypeConverter())
        c(Calendar::class.java, CalendarTypeConverter())
        c(Place::class.java, PlaceTypeConverter())
        c(Route::class.java, RouteTypeConverter())
        c(PlaceCategory::class.java, StopTypeConverter())
        c(TransportType::class.java, TransportTypeConverter())
        // The same class is passed twice: once with an object implementing JsonSerializer and once
        // with one implementing JsonDeserializer. Writing therefore goes through TimeSerializer
        // and reading through TimeDeserializer.
        c(org.joda.time.b::class.java, TimeSerializer)
        c(org.joda.time.b::class.java, TimeDeserializer)
    }.create()

    /**
     * A stateless singleton. Each call obtains a fresh formatter, wraps the string from its h in a
     * JsonPrimitive, and passes src on as it is, including null.
     */
    private object TimeSerializer : JsonSerializer<org.joda.time.b> {
        override fun serialize(src: org.joda.time.b?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(org.joda.time.z.j.b().h(src))
        }
    }

    private object TimeDeserializer : JsonDeserializer<org.joda.time.b> {
        /**
         * The element is read with asString, so a JSON object here makes Gson throw before the
         * formatter is reached.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): org.joda.time.b {
            val formatter = org.joda.time.z.j.b()
            return formatter.e(json.asString)
        }
    }
}
