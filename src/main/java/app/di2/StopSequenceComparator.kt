/*
 * Orders TransitModel.Stop entries by ascending userIndex, with null first under compareValues.
 */
package app.di2

class StopSequenceComparator : Comparator<TransitModel.Stop> {
    override fun compare(a: TransitModel.Stop, b: TransitModel.Stop): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
