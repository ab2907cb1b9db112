package app.koin

import app.data.city.CityModule
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/** The Koin scope of the city [cityId] ([CityModule.cityFlow]). */
fun KoinScopeComponent.cityScope(cityId: Int): Lazy<Scope> = CityModule.cityFlow(this, cityId)
