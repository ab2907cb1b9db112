package app.binding2

/** The name some Koin lookups give MVIKotlin's StoreFactory (the graph holds one, `AppStarter`). */
typealias StoreFactory = com.arkivanov.mvikotlin.core.store.StoreFactory
