/*
 * Orders TransitModel.Schedule entries by ascending userIndex, with null first under
 * compareValues.
 */
package app.di2

class ScheduleLevelComparator : Comparator<TransitModel.Schedule> {
    override fun compare(a: TransitModel.Schedule, b: TransitModel.Schedule): Int {
        return compareValues(a.userIndex, b.userIndex)
    }
}
