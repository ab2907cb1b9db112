/*
 * Forwards a search to queryLabels, passing only the city's key.
 */
package app.search2

import app.data.City

internal suspend fun SearchStoreFactory.SearchActor.searchQuery(label: String, city: City, query: String) {
    queryLabels(
        label = label,
        cityKey = city.key,
        query = query,
    )
}
