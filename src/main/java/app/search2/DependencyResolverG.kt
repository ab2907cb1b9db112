/*
 * Fetches a CityDataSource from Koin whenever invoked, returning it as Any.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.search2

import app.data.CityDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DependencyResolverG(
    private val container: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Nothing is resolved at construction, so a missing definition fails only when this is called;
     * scoped containers search their own scope, others the root scope.
     */
    override fun invoke(): Any =
        (if (container is KoinScopeComponent) container.scope else container.getKoin().scopeRegistry.rootScope)
            .get(
                CityDataSource::class, qualifier, parameters,
            )
}
