/*
 * Connects an MVIKotlin store, which takes a transit card's number and name, to a Decompose
 * component. Input callbacks become store inputs. While the component is resumed, store states are
 * mapped to a small view state. Labels that report a finished card go to onCreate.
 */
package transit.insert.other

import app.data.TransitCard
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import dev.icerock.moko.resources.ImageResource
import kotlinx.coroutines.flow.map

class TransitInsertOtherComponentImpl(
	context: ComponentContext,
	private val navigationImage: ImageResource,
	private val insertId: Int,
	private val onNavigation: () -> Unit,
	private val onCreate: (TransitCard) -> Unit
) : TransitInsertOtherComponent, ComponentContext by context {

	override fun onNavigate() = onNavigation()
	override fun getNavigationImage(): ImageResource = navigationImage

	override fun onNumberInput(number: String) = store.accept(TransitInsertContract.Input.NumberInput(number))
	override fun onNameInput(name: String) = store.accept(TransitInsertContract.Input.NameInput(name))
	override fun onSubmit() = store.accept(TransitInsertContract.Input.Insert.INSTANCE)

	/**
	 * Held by instanceKeeper, so the store outlives recreation of this component and insertId only
	 * counts when the store is first built.
	 */
	private val store = instanceKeeper.getStore { TransitInsertOtherStoreFactory(insertId).createStore() }

	private val stateHolder = MutableValue(TransitInsertOtherComponent.State())

	init {
		// Labels are collected from create to destroy, so a FinishAction reaches onCreate even
		// while the component is paused; state updates run only between resume and pause.
		bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
			store.labels bindTo { processEvent(it) }
		}
		bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
			store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { stateHolder.value = it }
		}
	}

	override val state: Value<TransitInsertOtherComponent.State> = stateHolder

	private fun processEvent(event: TransitInsertContract.Action) {
		when (event) {
			is TransitInsertContract.Action.FinishAction -> onCreate(event.card)
		}
	}

	/**
	 * A verify of Progress gives submitEnabled false and progress true; a status other than
	 * Available or Progress leaves both false.
	 */
	private fun toState(state: TransitInsertContract.State) = TransitInsertOtherComponent.State(
		submitEnabled = state.verify is TransitInsertContract.Status.Available,
		progress = state.verify is TransitInsertContract.Status.Progress
	)
}
