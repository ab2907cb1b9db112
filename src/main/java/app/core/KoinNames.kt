/*
 * Gives Koin's component, scope-component and qualifier types shorter aliases; they remain the
 * same types.
 */
package app.core

/** The names the favourites' Koin lookups (the `*Provider` files of `app/di2`) give Koin's component, scope component and qualifier. */
typealias Component = org.koin.core.component.KoinComponent
typealias ScopedComponent = org.koin.core.component.KoinScopeComponent
typealias Qualifier = org.koin.core.qualifier.Qualifier
