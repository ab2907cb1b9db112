/*
 * Fetches a SyncLocalRepository from the host on every f call and forwards key and param as they
 * are.
 */
package app.load

import app.sync3.SyncLocalRepository

class SyncLocalRepositoryProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// The host's runtime type picks the lookup path: z() for an Fh.b_2, and I() otherwise.
		return if (component is Fh.b_2) {
			component.z().g(
				SyncLocalRepository::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				SyncLocalRepository::class,
				key,
				param
			)
		}
	}
}
