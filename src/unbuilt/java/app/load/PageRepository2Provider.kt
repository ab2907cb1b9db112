/*
 * Resolves a PageRepository2 from the host whenever f is called and forwards key and param
 * unchanged.
 */
package app.load

import app.sync3.PageRepository2

class PageRepository2Provider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// An Fh.b_2 host uses z(), and any other host uses I().
		return if (component is Fh.b_2) {
			component.z().g(
				PageRepository2::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				PageRepository2::class,
				key,
				param
			)
		}
	}
}
