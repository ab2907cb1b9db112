/*
 * Orders FavoriteWay items by ascending userIndex, with null first under compareValues.
 */
package app.di2

import app.data.FavoriteWay

class SortByHashComparator : Comparator<FavoriteWay> {
    override fun compare(a: FavoriteWay, b: FavoriteWay): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
