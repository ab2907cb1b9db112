/*
 * Orders Transport objects ascending by their order field; any other element type fails the cast.
 */
package com.fenlazo.android.view

import com.fenlazo.domain.model.entity.transport.Transport
import java.util.Comparator

internal class SortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Transport).order, (o2 as Transport).order)
    }
}
