/*
 * Orders FavoriteRoute items by ascending userIndex; compareValues puts a null before any value.
 */
package app.di2

import app.data.FavoriteRoute

class SortByEntryComparator : Comparator<FavoriteRoute> {
    override fun compare(a: FavoriteRoute, b: FavoriteRoute): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
