package country.model

/**
 * A country state that reloads the content store (ContentStoreFactory filters the country
 * repository's states by it). No state of store.ResultStore.Result is one yet.
 */
interface CountryUpdate
