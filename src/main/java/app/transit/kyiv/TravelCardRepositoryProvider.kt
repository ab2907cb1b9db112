/*
 * Looks up the TravelCardRepository in Koin on every call, from the component's own scope if it
 * has one and from the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.transit.kyiv

import app.travelcard.TravelCardRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup of the [TravelCardRepository].
 *
 * Same scope resolution as [StoreFactoryProvider].
 */
class TravelCardRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {

    override fun invoke(): Any? {
        val scope =
            if (component is KoinScopeComponent) component.scope
            else component.getKoin().scopeRegistry.rootScope
        // The result is typed Any?, so callers must cast it to the repository.
        return scope.get(TravelCardRepository::class, qualifier, parameters)
    }
}
