/*
 * Holds one store, built once when the wrapper is constructed, and forwards observers, state reads
 * and actions to it, casting untyped values to RoutePlanner types.
 */
package app.load

// Forwards every store call to the store built by the factory.
class CompileStoreWrapper internal constructor(factory: CompileStoreFactory) : RoutePlanner, E2.e_2 {
    /**
     * Starts from a new RoutePlanner.State and uses the factory's RouteViewModel and RouteReducer.
     */
    private val store = factory.provideStateStore().a(
        "CompileStore",
        false,
        RoutePlanner.State(),
        E2.d_2(Unit),
        factory::RouteViewModel,
        CompileStoreFactory.RouteReducer
    )

    /**
     * Any intent that is not a RoutePlanner.Action fails the cast and throws.
     */
    override fun a(intent: Any?) {
        e(intent as RoutePlanner.Action)
    }

    override fun b(observer: C2.c_2): C2.a_2 = store.b(observer)
    override fun c() = store.c()
    override fun d(observer: C2.c_2): C2.a_2 = store.d(observer)
    override fun g() = store.g()
    override fun getState(): RoutePlanner.State = store.getState() as RoutePlanner.State
    
    fun e(intent: RoutePlanner.Action) {
        store.a(intent)
    }
}
