/*
 * Looks up an AccessRepository from the host on each f call and passes key and param through
 * unchanged.
 */
package app.load

import app.access.AccessRepository

class AccessRepositoryProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// The runtime type of the host picks the lookup path.
		return if (component is Fh.b_2) {
			component.z().g(
				AccessRepository::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				AccessRepository::class,
				key,
				param
			)
		}
	}
}
