/*
 * Resolves a gh.b_2 instance from the host when f is called and leaves key and param untouched.
 */
package app.load

class ApiServiceProvider(
	private val host: Fh.a_2,
	private val key: Ph.a_2?,
	private val param: rg.a_2?
) : rg.a_2 {
	override fun f(): Any? {
		val component: Fh.a_2 = host
		// A host of type Fh.b_2 goes through z(), and any other host goes through I().
		return if (component is Fh.b_2) {
			component.z().g(
				gh.b_2::class,
				key,
				param
			)
		} else {
			component.I().g().d().g(
				gh.b_2::class,
				key,
				param
			)
		}
	}
}
