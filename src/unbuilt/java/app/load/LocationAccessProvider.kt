/*
 * Resolves a LocationAccess from the host on every f call and passes key and param through
 * unchanged.
 */
package app.load

import app.media.LocationAccess

class LocationAccessProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// The lookup path depends on whether the host is an Fh.b_2.
		return if (component is Fh.b_2) {
			component.z().g(
				LocationAccess::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				LocationAccess::class,
				key,
				param
			)
		}
	}
}
