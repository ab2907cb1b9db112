/*
 * Builds comparators from selector functions, where selectors are checked in order and nulls sort
 * first, plus a generic natural-order comparator.
 */
package util.comparison

fun <T> compareBySelectors(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // Calling with no selectors throws IllegalArgumentException.
    require(selectors.size > 0)
    return Comparator { a, b ->
        compareWithSelectors(selectors, a, b)
    }
}

private fun <T> compareWithSelectors(selectors: Array<out (T) -> Comparable<*>?>, a: T, b: T): Int {
    return compareAllSelectors(a, b, selectors)
}

// null values sort before non-null ones
infix fun <T: Comparable<T>> T?.compareNullable(other: T?): Int {
    // This also covers both values being null.
    if (this === other) {
        return 0
    }
    if (this == null) {
        return -1
    }
    if (other == null) {
        return 1
    }
    return compareTo(other)
}

@Suppress("UNCHECKED_CAST")
private fun <T> compareAllSelectors(
    a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>
): Int {
    for (h in selectors) {
        // The first nonzero result decides; with selectors (age, name) and equal ages, name
        // decides, and if every selector ties the result is 0.
        val d = (h(a) as Comparable<Any>?) compareNullable (h(b) as Comparable<Any>?)
        if (d != 0) {
            return d
        }
    }
    return 0
}

@Suppress("UNCHECKED_CAST")
fun <T: Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
