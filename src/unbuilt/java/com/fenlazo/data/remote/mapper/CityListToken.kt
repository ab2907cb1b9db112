/*
 * Captures List<City> as a full generic type, so Gson keeps the element type despite erasure.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.catalog.entity.City
import com.google.gson.reflect.TypeToken

class CityListToken : TypeToken<List<City>>()
