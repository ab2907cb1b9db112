/*
 * Resolves a SyncRepository3 from Koin each time it is invoked, using the stored qualifier and
 * passing the stored callback along.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import app.sync3.SyncRepository3
import kotlin.Function0

class ResolveClientProvider internal constructor(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val callback: Function0<Any>
) : Function0<Any> {

	override fun invoke(): Any {
		// A scoped component resolves inside its own scope; any other component uses the root
		// scope.
		return if (component is KoinScopeComponent) {
			component.scope
		} else {
			component.getKoin().scopeRegistry.rootScope
		}.get(SyncRepository3::class, this.qualifier, this.callback)
	}
}
