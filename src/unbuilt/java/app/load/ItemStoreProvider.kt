/*
 * Fetches an ItemStore from the host whenever f is called and forwards key and param as given.
 */
package app.load

import app.pages2.ItemStore

class ItemStoreProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// An Fh.b_2 host uses z(), and any other host uses I().
		return if (component is Fh.b_2) {
			component.z().g(
				ItemStore::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				ItemStore::class,
				key,
				param
			)
		}
	}
}
