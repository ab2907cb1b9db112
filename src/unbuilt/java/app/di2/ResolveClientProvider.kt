package app.di2

import Fh.KoinComponent
import Fh.KoinScopeComponent
import Ph.Qualifier
import app.sync3.SyncRepository3
import rg.Function0

class ResolveClientProvider internal constructor(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val callback: Function0<Any>
) : Function0<Any> {

	override fun invoke(): Any {
		// A scope component resolves from its own scope; any other component falls back to the
		// root scope of its Koin instance.
		return if (component is KoinScopeComponent) {
			component.scope
		} else {
			component.getKoin().scopeRegistry.rootScope
		}.get(SyncRepository3::class, this.qualifier, this.callback)
	}
}
