/*
 * Builds an MVIKotlin store for entering a transit card's name and number, checking the number
 * remotely and then saving the card. Each input goes to Executor2, which runs it in a coroutine
 * and turns it into Intent2 messages. Reducer applies those messages to State. After saving, the
 * executor publishes a FinishAction. Disposing the returned store also closes the Koin scope that
 * supplies the injected dependencies.
 */
package transit.insert.other

import app.data.TransitCard
import app.registry.FieldRegistry
import app.strings.StringProvider
import app.sync3.SyncRepository4
import app.velvetec.VelvetecGateway
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import ids.CardIdFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import notifications.Notifier
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class TransitInsertOtherStoreFactory(private val storeId: Int) : KoinScopeComponent {

  override val scope: Scope by TransitModule.lazyTransitInsert(this)

  private val storeFactory: StoreFactory by inject()
  private val repository: VelvetecGateway by inject()
  private val interactor: SyncRepository4 by inject()
  private val notifier: Notifier by inject()
  private val analytics: StringProvider by inject()

  /**
   * The wrapper forwards every store call to the created store. Its dispose also closes the
   * feature scope, so this factory's injected members must not be used afterwards.
   */
  fun createStore(): TransitInsertContract {
    val store = storeFactory.create(
      initialState = TransitInsertContract.State(),
      executorFactory = ::Executor2,
      reducer = Reducer
    )
    return object : TransitInsertContract, Store<TransitInsertContract.Input, TransitInsertContract.State, TransitInsertContract.Action> by store {
      override fun dispose() {
        store.dispose()
        /* closes the feature scope */
        scope.close()
      }
    }
  }

  private inner class Executor2 : CoroutineExecutor<TransitInsertContract.Input, Nothing, TransitInsertContract.State, Intent2, TransitInsertContract.Action>() {

    /**
     * Each input runs in its own coroutine, so a later input can run while an earlier one is
     * suspended.
     */
    fun onIntent(intent: TransitInsertContract.Input) {
      scope.launch { handleIntent(intent) }
    }

    override fun executeIntent(intent: TransitInsertContract.Input) {
      onIntent(intent)
    }

    private suspend fun submitRequest(state: TransitInsertContract.State) {
      // A save is ignored unless the last lookup succeeded. Editing the number dispatches Stop,
      // which clears verify, so a change invalidates an earlier success.
      if (state.verify !is TransitInsertContract.Status.Available) return

      // Whitespace is stripped again before building the card, so "123 456 789" is saved as
      // "123456789".
      val number = state.number ?: return
      val transit =
        number.filter { !it.isWhitespace() }
      // When no name was entered, a localized default name is used.
      val disabled = state.name ?: analytics.getString((FieldRegistry.defaultName))
      val actual = TransitCard(
        CardIdFactory.create(storeId, transit),
        storeId,
        transit,
        disabled,
        null,
        null
      )
      // The action is published only after saveAndSync returns. If it throws, no FinishAction is
      // sent.
      interactor.saveAndSync(actual)
      publish(TransitInsertContract.Action.FinishAction(actual))
    }

    private suspend fun handleIntent(intent: TransitInsertContract.Input) {
      when (intent) {
        TransitInsertContract.Input.Insert.INSTANCE -> submitRequest(state())
        is TransitInsertContract.Input.NameInput -> dispatch(Intent2.SetName(intent.name))
        is TransitInsertContract.Input.NumberInput -> submitName(intent.number)
      }
    }

    /**
     * The number is stored without whitespace before the length check, so "12 345 6789" counts as
     * nine characters.
     */
    private suspend fun submitName(raw: String) {
      val number = raw.filter { !it.isWhitespace() }
      dispatch(Intent2.SetNumber(number))
      submitNumber(number)
    }

    /**
     * Holds the lookup currently running, if any, so the next edit can cancel it.
     */
    private var job: Job? = null

    // Resets the check status and cancels a running lookup.
    private suspend fun cancelPending() {
      dispatch(Intent2.Stop)
      job?.cancelAndJoin()
      job = null
    }

    private suspend fun submitNumber(number: String?) {
      // Cancelling first keeps a lookup for an older number from setting the status after the
      // number has changed.
      cancelPending()

      if (number == null) return
      // Only numbers of exactly nine characters are looked up.
      if (number.length != 9) return

      // A newer edit arrived while waiting; that edit starts its own lookup.
      if (state().number != number) return
      job = scope.launch { lookupNumber(number) }
    }

    private suspend fun lookupNumber(number: String) {
      dispatch(Intent2.Progress)
      // A success sets the status to Available. A failure sets NotAvailable and shows the
      // exception's message, when it has one.
      val actual = repository.validatePayee(storeId, number)
      if (actual.isSuccess) {
        dispatch(Intent2.Available)
      } else if (actual.isFailure) {
        dispatch(Intent2.Failed)
        actual.exceptionOrNull()?.message?.let { notifier.show(it, false) }
      }
    }
  }

  private sealed interface Intent2 {
    data class SetName(val name: String) : Intent2
    data class SetNumber(val number: String) : Intent2

    data object Stop : Intent2
    data object Available : Intent2
    data object Failed : Intent2
    data object Progress : Intent2
  }

  private object Reducer : com.arkivanov.mvikotlin.core.store.Reducer<TransitInsertContract.State, Intent2> {

    override fun TransitInsertContract.State.reduce(
      msg: Intent2
    ): TransitInsertContract.State {
      // Each branch copies the state with arguments in the order verify, name, number, changing
      // only the field its message concerns.
      return when (msg) {
        is Intent2.SetName -> copy(verify, msg.name, number)
        is Intent2.SetNumber -> copy(verify, name, msg.number)
        Intent2.Stop -> copy(null, name, number)
        Intent2.Available -> copy(TransitInsertContract.Status.Available.INSTANCE, name, number)
        Intent2.Failed -> copy(TransitInsertContract.Status.NotAvailable.INSTANCE, name, number)
        Intent2.Progress -> copy(TransitInsertContract.Status.Progress.INSTANCE, name, number)
      }
    }
  }

}
