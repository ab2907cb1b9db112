/*
 * Another name for MVIKotlin's CoroutineExecutor, with the same five type parameters.
 */
package app.callback

typealias BaseProcessor<Intent, Action, State, Message, Label> =
    com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor<Intent, Action, State, Message, Label>
