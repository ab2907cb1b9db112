package app.state

/** The name some stores give MVIKotlin's StoreFactory. */
typealias CacheStore = com.arkivanov.mvikotlin.core.store.StoreFactory
