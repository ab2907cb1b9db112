package app.state

/** The name some stores give MVIKotlin's SimpleBootstrapper. */
typealias BatchActions<Action> = com.arkivanov.mvikotlin.core.store.SimpleBootstrapper<Action>
