package app.di

import app.data.city.CityModule
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/** The Koin scope of the city [cityId], fetched on first use (CityModule.cityFlow). */
fun KoinComponent.scopeFor(cityId: Int): Lazy<Scope> = CityModule.cityFlow(this, cityId)
