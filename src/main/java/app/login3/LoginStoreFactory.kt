package app.login3

/** The sync prompt's store factory, which LoginComponent names by this name. */
typealias LoginStoreFactory = syncimpl.SyncStoreFactory
