/*
 * Looks up a PageRepository from the host on each f call and hands over key and param unchanged.
 */
package app.load

import app.pages2.PageRepository

class PageRepositoryProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// The path is chosen by whether the host is an Fh.b_2.
		return if (component is Fh.b_2) {
			component.z().g(
				PageRepository::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				PageRepository::class,
				key,
				param
			)
		}
	}
}
