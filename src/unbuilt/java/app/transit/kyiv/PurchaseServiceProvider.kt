/*
 * Resolves the PurchaseService from Koin on each call, using the component's scope when it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package app.transit.kyiv

import app.purchase.PurchaseService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup of the [PurchaseService].
 *
 * Same scope resolution as [StoreFactoryProvider].
 */
class PurchaseServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {

    override fun invoke(): Any? {
        val scope =
            if (component is KoinScopeComponent) component.scope
            else component.getKoin().scopeRegistry.rootScope
        // No instance is cached here; whether each call yields a new service depends on how the
        // Koin definition is declared.
        return scope.get(PurchaseService::class, qualifier, parameters)
    }
}
