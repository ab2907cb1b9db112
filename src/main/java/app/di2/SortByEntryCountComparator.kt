/*
 * Orders FavoriteStop items by ascending userIndex; compareValues puts a null before any value.
 */
package app.di2

import app.data.FavoriteStop

class SortByEntryCountComparator : Comparator<FavoriteStop> {
    override fun compare(a: FavoriteStop, b: FavoriteStop): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
