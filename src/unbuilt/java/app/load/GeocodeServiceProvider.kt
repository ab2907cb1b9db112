/*
 * Looks up a GeocodeService from the host on each f call and leaves key and param unchanged.
 */
package app.load

import app.geocode.GeocodeService

class GeocodeServiceProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// The host's runtime type decides whether z() or the I() chain serves the lookup.
		return if (component is Fh.b_2) {
			component.z().g(
				GeocodeService::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				GeocodeService::class,
				key,
				param
			)
		}
	}
}
