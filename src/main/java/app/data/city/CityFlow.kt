package app.data.city

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/** The Koin scope of the city [cityId] for [owner], fetched on first use ([CityModule.cityFlow]). */
fun cityFlow(owner: KoinComponent, cityId: Int): Lazy<Scope> = CityModule.cityFlow(owner, cityId)
