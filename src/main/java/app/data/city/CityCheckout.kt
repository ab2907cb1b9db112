package app.data.city

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/** The Koin scope of the city [cityId] (as the route alerts name it; [CityModule.cityFlow]). */
fun KoinScopeComponent.cityCheckout(cityId: Int): Lazy<Scope> = CityModule.cityFlow(this, cityId)
