/*
 * Supplies the store with a fresh SearchActor on every invocation.
 */
package app.search2

internal class StoreFactoryRef(
    private val presenter: SearchStoreFactory,
) : () -> SearchStoreFactory.SearchActor {
    override fun invoke(): SearchStoreFactory.SearchActor = app.search2.SearchActor()
}
