/*
 * Orders FavoritePlace items by ascending userIndex; compareValues puts a null before any value.
 */
package app.di2

import app.data.FavoritePlace

class ReducerPlaceIndexComparator : Comparator<FavoritePlace> {
    override fun compare(a: FavoritePlace, b: FavoritePlace): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
