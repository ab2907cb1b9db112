/*
 * Subclasses override onAction and onIntent, since executeAction and executeIntent are final here;
 * an override left out ignores its input. currentState calls state() on each access, so it
 * reflects messages dispatched just before.
 */
package app.callback

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineScope

/**
 * The name some stores give MVIKotlin's [CoroutineExecutor], with their names for its members:
 * [onAction] and [onIntent] run its actions and intents, [emit] dispatches a message to the
 * reducer, [currentState] is the store's state and [actorScope] the executor's scope.
 */
abstract class CallbackActor<in Intent : Any, Action : Any, State : Any, Msg : Any, Label : Any> :
    CoroutineExecutor<Intent, Action, State, Msg, Label>() {

    protected val actorScope: CoroutineScope get() = scope
    protected val currentState: State get() = state()

    protected fun emit(msg: Msg) = dispatch(msg)

    open fun onAction(action: Action) {}
    open fun onIntent(intent: Intent) {}

    /**
     * Every bootstrapper action goes only to onAction.
     */
    final override fun executeAction(action: Action) = onAction(action)
    final override fun executeIntent(intent: Intent) = onIntent(intent)
}
