package transit.replenish.other

import app.data.BankCard
import app.velvetec.VelvetecGateway
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * The top-up of another city's card as ReplenishOtherComponentImpl names it: [PurchaseFeature],
 * which [TransitReplenishOtherStoreFactory] builds.
 */
typealias TransitReplenishOtherStore = PurchaseFeature

/** The amount entered (whole currency units) in the card-payment SDK's minor units. */
val PurchaseFeature.FeatureState.sumKopecks: Int? get() = sum?.times(100)

/** [PurchaseFeature.FeatureState]'s copy, with the defaults the factory's reducer leaves out. */
fun PurchaseFeature.FeatureState.copy(
    sum: Int? = this.sum,
    selectedCard: Int? = this.selectedCard,
    bankCards: List<BankCard> = this.bankCards,
    params: Result<VelvetecGateway.Params?>? = this.params,
): PurchaseFeature.FeatureState = copy(sum, selectedCard, bankCards, params)

/**
 * The top-up's Koin scope `transit_replenish_other` as [TransitModules] makes it (its gateway and
 * payment service: TransitModules, CardModules); [TransitReplenishOtherStoreFactory] closes it with
 * its store.
 */
@Suppress("UNCHECKED_CAST")
fun KoinScopeComponent.transitReplenishOther(): Lazy<Scope> =
    TransitModules.transitReplenishOther(this) as Lazy<Scope>
