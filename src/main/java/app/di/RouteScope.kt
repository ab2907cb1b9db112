package app.di

import app.data.city.CityModule
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/** The Koin scope of the city [cityId] that a route's stores take their dependencies from. */
fun KoinComponent.routeScope(cityId: Int): Lazy<Scope> = CityModule.cityFlow(this, cityId)
