/*
 * Resolves a SyncStore from Koin each time it is invoked, typed as Any so callers cast it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.search2

import app.sync3.SyncStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DependencyResolverE(
    private val container: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Scoped components resolve from their own scope, others from the root scope; a null qualifier
     * selects the unqualified definition.
     */
    override fun invoke(): Any =
        (if (container is KoinScopeComponent) container.scope else container.getKoin().scopeRegistry.rootScope)
            .get(
                SyncStore::class, qualifier, parameters,
            )
}
