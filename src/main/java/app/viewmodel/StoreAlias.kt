package app.viewmodel

/** The name some components give MVIKotlin's Store of any type. */
typealias Store = com.arkivanov.mvikotlin.core.store.Store<*, *, *>
