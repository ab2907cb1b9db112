/*
 * Builds an MVIKotlin store for topping up a transit card given by number and slot index, and
 * exposes it as a PurchaseFeature. On bootstrap the actor validates the payee and loads bank cards
 * in parallel, and each result becomes a message that the reducer folds into FeatureState. Sum
 * input is parsed into state. A purchase reads the current state, submits it to the payment
 * processor, records the field and syncs on success, then calls dismiss. Services are resolved
 * lazily from a Koin scope, which the feature closes when it is disposed.
 */
package transit.replenish.other

import app.callback.CallbackActor
import app.cards.CardRepository
import app.data.BankCard
import app.velvetec.VelvetecGateway
import app.registry.FieldRegistry
import app.state.CacheStore
import app.state.Reducer
import app.state.Store
import app.sync3.SyncRepository
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import payment.velvetec.VelvetecParams
import payment.velvetec.VelvetecProcessor
import transit.replenish.other.PurchaseFeature.FeatureState
import transit.replenish.other.PurchaseFeature.PurchaseIntent

// ─────────────────────────────────────────────────────────────────────────────
// Messages
// ─────────────────────────────────────────────────────────────────────────────

private sealed interface ReplenishOtherMsg {
	/**
	 * Holds the payee validation Result as returned; a failure stays in state and makes
	 * processPayment return without paying.
	 */
	data class Finish(val param: Result<VelvetecGateway.Params?>) : ReplenishOtherMsg
	/**
	 * Null when the entered text is not a whole number, e.g. "12.5" or "", which also blocks a
	 * purchase.
	 */
	data class Sum(val count: Int?) : ReplenishOtherMsg
	data class Cards(val items: List<BankCard>) : ReplenishOtherMsg
	/**
	 * Carries an index into bankCards that the reducer toggles as the selected card.
	 */
	abstract class CountSource : ReplenishOtherMsg {
		abstract val value: Int
	}
}

// ─────────────────────────────────────────────────────────────────────────────
// Reducer
// ─────────────────────────────────────────────────────────────────────────────

private object ReplenishOtherReducer : Reducer<FeatureState, ReplenishOtherMsg> {
	override fun FeatureState.reduce(
		msg: ReplenishOtherMsg
	): FeatureState = when (msg) {
		is ReplenishOtherMsg.Finish      -> copy(params = msg.param)
		is ReplenishOtherMsg.Sum         -> copy(sum = msg.count)
		is ReplenishOtherMsg.Cards       -> copy(bankCards = msg.items)
		// Selecting the already selected card clears the selection
		is ReplenishOtherMsg.CountSource -> copy(
			selectedCard = if (selectedCard == null || selectedCard != msg.value) {
				// E.g. selected 1 and value 2 gives 2; selected 2 and value 2 gives null.
				msg.value
			} else null
		)
	}
}

// ─────────────────────────────────────────────────────────────────────────────
// Store factory
// ─────────────────────────────────────────────────────────────────────────────

class TransitReplenishOtherStoreFactory(
	private val slotIndex: Int,
	private val number:    String,
	private val dismiss:   () -> Unit
) : KoinScopeComponent {
	override val scope: Scope by transitReplenishOther()

	// ── Services ─────────────────────────────────────────────────────────────
	private val store: CacheStore by lazy { scope.get() }
	private val service: VelvetecGateway by lazy { scope.get() }
	private val navigator: SyncRepository by lazy { scope.get() }
	private val cardRepository: CardRepository by lazy { scope.get() }
	private val submitter: VelvetecProcessor by lazy { scope.get() }
	/**
	 * Created on first access. The delegation in createFeature touches it, so building a feature
	 * creates the store with an empty initial state and a Unit bootstrap action.
	 */
	private val feature: Store<PurchaseIntent, FeatureState, Any> by lazy {
		store.create(
			name = "TransitReplenishOtherStore",
			initialState = FeatureState(null, null, emptyList(), null),
			bootstrapper = SimpleBootstrapper(Unit),
			executorFactory = ::ReplenishOtherActor,
			reducer = ReplenishOtherReducer,
		)
	}

	// ── Feature builder ───────────────────────────────────────────────────────

	/**
	 * Build [PurchaseFeature] wired to this component's scope.
	 */
	fun createFeature(): PurchaseFeature = object : PurchaseFeature, Store<PurchaseIntent, FeatureState, Any> by feature {
		override fun dispose() {
			feature.dispose()
			// The store is disposed before the scope closes, since its actor uses services
			// resolved from that scope.
			scope.close()
		}
		private fun sendIntent(intent: PurchaseIntent) = feature.accept(intent)

		@Suppress("UNCHECKED_CAST")
		override fun accept(intent: PurchaseIntent) = sendIntent(intent)
	}

	// ── Processor ─────────────────────────────────────────────────────────────
	private inner class ReplenishOtherActor : CallbackActor<PurchaseIntent, Unit, FeatureState, ReplenishOtherMsg, Any>() {
		// ── Entry point ───────────────────────────────────────────────────────────

		/**
		 * Launches both loaders concurrently and waits for them.
		 */
		private suspend fun collectJobs() = coroutineScope {
			// Both loaders run as children, so collectJobs returns only after both have finished.
			launch { loadReplenish() }
			launch { loadCards() }
		}

		override fun onAction(action: Unit) {
			// Runs for the Unit action supplied by SimpleBootstrapper.
			actorScope.launch { collectJobs() }
		}

		// ── Intent handler ────────────────────────────────────────────────────────

		override fun onIntent(intent: PurchaseIntent) {
			actorScope.launch { handleIntent(intent) }
		}

		private suspend fun handleIntent(intent: PurchaseIntent) {
			// An unparsable sum still emits Sum(null) instead of being ignored, which clears any
			// earlier valid sum.
			when (intent) {
				is PurchaseIntent.PurchaseAction -> processPayment(currentState)
				is PurchaseIntent.SetSumAction -> emit(ReplenishOtherMsg.Sum(intent.sum.toIntOrNull()))
			}
		}

		private suspend fun processPayment(state: FeatureState) {
			// A missing sum, or absent or failed payee params, ends the call with no submit and no
			// dismiss.
			val sum  = state.sum ?: return
			// An index past the end of the loaded list gives null, so payment goes ahead with no
			// card.
			val selectedCard = state.selectedCard?.let { state.bankCards.getOrNull(it) }
			val params   = state.params?.getOrNull() ?: return

			val response = submitter.process(
				VelvetecParams(
					params.payeeId,
					params.attribute1,
					params.attribute2,
					params.attribute3,
					params.attribute4,
					sum.toDouble(),
					number,
					selectedCard
				)
			)
			// The dismiss call below runs whether the payment succeeded or failed.
			if (response.isSuccess) {
				cardRepository.save(FieldRegistry.replenishField, opened = false)
				// Sync runs only when the successful result carries a value.
				response.getOrNull()?.let { card -> navigator.syncWith(card) }
			}
			// Invoke the dismiss callback on the main dispatcher
			withContext(Dispatchers.Main) { dismiss.invoke() }
		}

		private suspend fun loadCards() {
			// A failed sync emits nothing, so bankCards keeps its previous value.
			navigator.sync().getOrNull()?.let { emit(ReplenishOtherMsg.Cards(it)) }
		}

		/**
		 * Every validation result, success or failure, is emitted into state.
		 */
		private suspend fun loadReplenish() = emit(ReplenishOtherMsg.Finish(service.validatePayee(slotIndex, number)))

	}
}
