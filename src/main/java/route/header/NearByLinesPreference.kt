/*
 * Declares the intents and the single-flag state that the header store runs on.
 */
package route.header

/**
 * The route header's store (RouteHeaderStoreFactory; written from it): whether the route is a
 * favourite ([State.isLoading]); [Intent.Load] adds the route under the name it carries or removes
 * it, [Intent.OpenRoutesPage] opens the route's web page. [RouteHeaderStore] gives its supertype.
 */
interface NearByLinesPreference : RouteHeaderStore {
    sealed interface Intent {
        data class Load(val action: String) : Intent

        data object OpenRoutesPage : Intent
    }

    /**
     * isSelected reads isLoading, so callers going through RouteHeaderStore see the favourite flag
     * that this store keeps under isLoading.
     */
    data class State(val isLoading: Boolean = false) : RouteHeaderStore.State {
        override val isSelected: Boolean get() = isLoading
    }
}
