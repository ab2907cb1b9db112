package app.state

/** The name some stores give MVIKotlin's Store. */
typealias StoreHost<Intent, State, Label> = com.arkivanov.mvikotlin.core.store.Store<Intent, State, Label>
