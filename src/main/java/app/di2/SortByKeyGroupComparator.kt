/*
 * Orders FavoriteSchedule items by ascending userIndex; compareValues puts a null before any
 * value.
 */
package app.di2

import app.data.FavoriteSchedule

class SortByKeyGroupComparator : Comparator<FavoriteSchedule> {
    override fun compare(a: FavoriteSchedule, b: FavoriteSchedule): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
