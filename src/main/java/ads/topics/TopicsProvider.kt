package ads.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * TopicsProvider is an abstraction for developers to easily integrate Topics API into their
 * packages. TopicsProvider.create will return null if the device does not support the API so
 * developers can handle the case where the API is not available. Using TopicsProvider.create is
 * the only way to initialize TopicsProvider.
 */
abstract class TopicsProvider internal constructor() {
    /**
     * Fetches the topics from the topics manager.
     *
     * @param request The request to fetch the topics for.
     * @return The response from the topics manager.
     */
    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    /**
     * The provider for the topics manager.
     *
     * @param mTopicsManager The topics manager to use.
     */
    private class PlatformTopicsProvider(private val mTopicsManager: TopicsManager) :
        TopicsProvider() {
        // Bridges the suspending getTopics to a ListenableFuture for callers that cannot suspend.
        // Each call starts a new scope on Dispatchers.Default, and an exception from getTopics
        // completes the future exceptionally.
        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> =
            CoroutineScope(Dispatchers.Default).async { mTopicsManager.getTopics(request) }
                .asListenableFuture()
    }

    companion object {
        /**
         * Creates a [PlatformTopicsProvider] instance if the platform supports topics.
         *
         * @param context The context to use.
         */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // TopicsManager.obtain returns null where the platform lacks the Topics API, so create
            // returns null and no provider is built.
            return TopicsManager.obtain(context)?.let { PlatformTopicsProvider(it) }
        }
    }
}
