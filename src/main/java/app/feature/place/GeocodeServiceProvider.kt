/*
 * Supplies a GeocodeService through a Kotlin function type, so callers can hold a lazy factory
 * instead of an instance. Each call does a fresh Koin lookup, passing the qualifier and parameters
 * on unchanged.
 */
package app.feature.place

import app.geocode.GeocodeService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [GeocodeService] from the component's own scope, or from the root scope. */
class GeocodeServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GeocodeService {
    /**
     * The root-scope branch reads scopeRegistry, which Koin marks as internal API; if no
     * definition matches, Koin throws at call time.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): GeocodeService =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(GeocodeService::class, qualifier, parameters)
}
