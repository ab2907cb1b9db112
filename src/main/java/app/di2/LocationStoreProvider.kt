/*
 * Resolves a LocationStore each time it is invoked and returns it typed as Any.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import app.compile.LocationStore
import app.core.Component
import app.core.Qualifier
import app.core.ScopedComponent

class LocationStoreProvider(
    private val component: Component,
    private val qualifier: Qualifier,
    private val parameters: () -> Any
) : () -> Any {
    override fun invoke(): Any {
        // A ScopedComponent resolves from its own scope and any other component from the
        // registry's root scope, with the same qualifier and parameters.
        return (if (component is ScopedComponent) component.scope else component.context.registry.rootScope).get<LocationStore>(qualifier = qualifier, parameters = parameters)
    }
}
