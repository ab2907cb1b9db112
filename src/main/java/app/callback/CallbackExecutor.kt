/*
 * executeAction and executeIntent are final, so subclasses override accept, handleAction or send.
 * By default an action goes through accept to handleAction, which ignores it, and intents are
 * ignored too. emit and dispatchMessage both call dispatch.
 */
package app.callback

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

/**
 * MVIKotlin's coroutine executor under the names some stores use: [accept] or [handleAction] runs a
 * bootstrapper action, [send] an intent, [dispatchMessage] or [emit] hands a message to the reducer,
 * [state] is the store's state.
 */
abstract class CallbackExecutor<in Intent : Any, Action : Any, State : Any, Message : Any, Label : Any> :
    CoroutineExecutor<Intent, Action, State, Message, Label>() {

    /**
     * An override of accept that does not call super skips handleAction.
     */
    open fun accept(action: Action) = handleAction(action)

    open fun send(intent: Intent) {}

    open fun handleAction(action: Action) {}

    final override fun executeAction(action: Action) = accept(action)

    final override fun executeIntent(intent: Intent) = send(intent)

    protected val state: State get() = state()

    protected fun dispatchMessage(message: Message) = dispatch(message)

    protected fun emit(message: Message) = dispatch(message)
}
