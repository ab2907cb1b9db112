/*
 * Declares a factory contract that builds a StoreHost from initial state and finish callback, with
 * other parameters optional.
 */
package app.binding2

interface StoreFactory {
    fun create(
        name: String? = null,
        autoInit: Boolean = true,
        initialState: Any,
        actionSource: ActionSource? = null,
        finishCallback: () -> Any,
        reducer: Reducer<Any, Any> = Reducers.IDENTITY
    ): StoreHost

    object Reducers {
        val IDENTITY = Reducer<Any, Any> { this }
    }
}
