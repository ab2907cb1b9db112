/*
 * create returns an MVIKotlin store named RootStore whose state is always Unit. All the work is in
 * ExecutorImpl. It checks the launch counter and the review flag on OnResume, publishes
 * OpenReviewDialog, and handles the Review answer. Dependencies are resolved lazily from Koin.
 */
package app.mapstore

import activityholder.ActivityHolder
import android.content.Intent
import android.net.Uri
import app.sync4.LaunchCountStore
import app.sync4.ReviewStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Builds the root store. On resume it asks for a review once the launch count has reached its
 * ceiling and no review was given yet (at most once per store); the user's answer is recorded so
 * the dialog is not asked for again, and "rate" opens the app's store page.
 */
internal class ReviewStoreFactory : KoinComponent {
    private val storeFactory: StoreFactory by inject()
    private val launchCountStore: LaunchCountStore by inject()
    private val reviewStore: ReviewStore by inject()
    private val activityHolder: ActivityHolder by inject()

    /**
     * The object delegates every Store member to the factory-made store. The reducer ignores
     * messages because the executor dispatches none.
     */
    fun create(): RootStore =
        object : RootStore, Store<RootStore.Action, Unit, RootStore.Event> by storeFactory.create(
            name = "RootStore",
            initialState = Unit,
            executorFactory = { ExecutorImpl() },
            reducer = { Unit },
        ) {}

    private inner class ExecutorImpl : CoroutineExecutor<RootStore.Action, Nothing, Unit, Unit, RootStore.Event>() {
        /**
         * There is one flag per executor, so per store. A store built by a later create call asks
         * again if the conditions still hold.
         */
        private var asked = false

        override fun executeIntent(intent: RootStore.Action) {
            when (intent) {
                is RootStore.Action.OnResume ->
                    if (!asked && !reviewStore.isReviewed() && launchCountStore.launchCount >= REVIEW_LAUNCH_COUNT) {
                        asked = true
                        publish(RootStore.Event.OpenReviewDialog.INSTANCE)
                    }

                is RootStore.Action.OnPause -> Unit
                is RootStore.Action.Review -> {
                    // markReviewed runs for either answer, so declining also stops future prompts.
                    if (intent.isOpenStore) openStorePage()
                    scope.launch { reviewStore.markReviewed() }
                }
            }
        }

        private fun openStorePage() {
            // Without an activity the page is simply not opened. runCatching drops a failure to
            // start it, for example when no app handles the view intent.
            val activity = activityHolder.activityOrNull ?: return
            runCatching {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                )
            }
        }
    }

    private companion object {
        /** LaunchCountStore stops counting at ten. */
        const val REVIEW_LAUNCH_COUNT = 10
    }
}
