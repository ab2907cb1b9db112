/*
 * One stateless instance: compare(a, b) returns a.compareTo(b), sign included.
 */
package util.comparison

/** The comparator [naturalOrder] hands out: each value compared by its own compareTo. */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
