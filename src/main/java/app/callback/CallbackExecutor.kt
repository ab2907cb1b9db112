package app.callback

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

/**
 * MVIKotlin's coroutine executor under the names some stores use: [accept] runs a bootstrapper
 * action, [send] an intent, [dispatchMessage] hands a message to the reducer.
 */
abstract class CallbackExecutor<in Intent : Any, Action : Any, State : Any, Message : Any, Label : Any> :
    CoroutineExecutor<Intent, Action, State, Message, Label>() {

    open fun accept(action: Action) {}

    open fun send(intent: Intent) {}

    final override fun executeAction(action: Action) = accept(action)

    final override fun executeIntent(intent: Intent) = send(intent)

    protected fun dispatchMessage(message: Message) = dispatch(message)
}
