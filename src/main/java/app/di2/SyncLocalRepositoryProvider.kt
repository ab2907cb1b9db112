/*
 * Resolves a SyncLocalRepository each time it is invoked and returns it typed as Any.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import app.core.Component
import app.core.Qualifier
import app.core.ScopedComponent
import app.sync3.SyncLocalRepository

class SyncLocalRepositoryProvider(
    private val component: Component,
    private val qualifier: Qualifier,
    private val parameters: () -> Any
) : () -> Any {
    override fun invoke(): Any {
        // A ScopedComponent resolves from its own scope and any other component from the
        // registry's root scope; qualifier and parameters pass through unchanged.
        return (if (component is ScopedComponent) component.scope else component.context.registry.rootScope).get<SyncLocalRepository>(qualifier = qualifier, parameters = parameters)
    }
}
