@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.transit.kyiv

import app.binding2.StoreFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup of the [StoreFactory].
 *
 * Resolves from the component's own scope when it is a [KoinScopeComponent],
 * otherwise from the root scope.
 */
class StoreFactoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Scope components resolve from their own scope, so scoped definitions take precedence
        // there; all other components fall back to the root scope.
        val scope =
            if (component is KoinScopeComponent) component.scope
            else component.getKoin().scopeRegistry.rootScope
        // Throws if no StoreFactory matches the qualifier in the chosen scope.
        return scope.get(StoreFactory::class, qualifier, parameters)
    }
}
