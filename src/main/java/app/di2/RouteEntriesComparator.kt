/*
 * Orders TransitModel.Route entries by ascending userIndex, with null first under compareValues.
 */
package app.di2

class RouteEntriesComparator : Comparator<TransitModel.Route> {
    override fun compare(a: TransitModel.Route, b: TransitModel.Route): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
