/*
 * Names MVIKotlin's CoroutineExecutor, the same type BaseProcessor also names.
 */
package app.callback

typealias BaseStore<Intent, Action, State, Message, Label> =
    com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor<Intent, Action, State, Message, Label>
