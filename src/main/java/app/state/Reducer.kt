package app.state

/** The name some stores give MVIKotlin's Reducer. */
typealias Reducer<State, Msg> = com.arkivanov.mvikotlin.core.store.Reducer<State, Msg>
