/*
 * Resolves an E2.g_2 from the host when f is called and passes key and param through.
 */
package app.load

class StoreFactoryProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// An Fh.b_2 host uses z(), and any other host goes through I().
		return if (component is Fh.b_2) {
			component.z().g(
				E2.g_2::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				E2.g_2::class,
				key,
				param
			)
		}
	}
}
