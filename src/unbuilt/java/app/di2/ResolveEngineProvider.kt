package app.di2

import Fh.KoinComponent
import Fh.KoinScopeComponent
import Ph.Qualifier
import app.compile.NearbyCenterStore
import rg.Function0

class ResolveEngineProvider internal constructor(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val callback: Function0<Any>
) : Function0<Any> {
	override fun invoke(): Any {
		// Resolves from the component's own scope when it has one, otherwise from the root scope,
		// so a scoped component gets its scoped instance.
		return if (component is KoinScopeComponent) {
			component.scope
		} else {
			component.getKoin().scopeRegistry.rootScope
		}.get(NearbyCenterStore::class, this.qualifier, this.callback)
	}
}
