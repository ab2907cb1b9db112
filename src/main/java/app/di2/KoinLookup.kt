/*
 * Thin extensions over Koin that give a component's container, the container's scope registry, and
 * a scope lookup whose parameters come from a lambda returning Any. That lambda's result is cast
 * to ParametersHolder inside the definition handed to Koin, so anything else fails with
 * ClassCastException.
 */
package app.di2

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// The forms the favourites' Koin lookups (`*Provider`) call: a component's Koin, its scope
// registry, and a lookup whose parameters come from a function returning the parameters.

val KoinComponent.context: Koin get() = getKoin()

/**
 * The opt-in is required because scopeRegistry is marked as Koin internal API.
 */
@OptIn(KoinInternalApi::class)
val Koin.registry: ScopeRegistry get() = scopeRegistry

inline fun <reified T : Any> Scope.get(qualifier: Qualifier?, noinline parameters: () -> Any): T =
    get(T::class, qualifier) { parameters() as ParametersHolder }

fun <T : Any> Scope.get(clazz: KClass<T>, qualifier: Qualifier?, parameters: () -> Any): T =
    get(clazz, qualifier) { parameters() as ParametersHolder }
