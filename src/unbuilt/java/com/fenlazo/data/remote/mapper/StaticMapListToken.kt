/*
 * Captures List<CatalogItem> as a full generic type, so Gson keeps the element type despite
 * erasure.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.catalog.entity.CatalogItem
import com.google.gson.reflect.TypeToken

class StaticMapListToken : TypeToken<List<CatalogItem>>()
