package com.fenlazo.androidApp.utils

import com.fenlazo.shared.model.Transport

/**
 * Sorts transports by their index number
 */
class TransportComparator : Comparator<Transport> {
	/**
	 * Sorts ascending by indexNumber; equal numbers return 0, keeping their order in stable sorts.
	 */
	override fun compare(
		oldT: Transport,
		newT: Transport,
	) = compareValues(oldT.indexNumber, newT.indexNumber)
}
