/*
 * Opens URLs and shares plain text by starting Android activities, wrapping each attempt in
 * runCatching so any exception comes back as a failed Result instead of being thrown. Each intent
 * is built on the calling coroutine, and only the start call is switched to the main dispatcher.
 */
package app.share

import activityholder.ActivityHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// `ShareHandler` implements the `ShareService` interface by starting system activities to open or share content.
class ShareHandler(
    private val appContext: Context,
    private val activityProvider: ActivityHolder
) : ShareService {

    override suspend fun openUrl(url: String): Result<Unit> =
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // The start goes through the application context rather than an activity, and
                // Android needs NEW_TASK to launch an activity from a non-activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            withContext(Dispatchers.Main) {
                ContextCompat.startActivity(appContext, intent, null)
            }
        }

    override suspend fun shareText(text: String): Result<Unit> =
        runCatching {
            // Sharing starts from the current activity in the holder, so no NEW_TASK flag is set;
            // any exception from fetching it also lands in the returned Result.
            val activity = activityProvider.getActivity()
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            withContext(Dispatchers.Main) {
                // Wrapping in a chooser makes the user pick the target app rather than going
                // straight to a default handler.
                activity.startActivity(
                    Intent.createChooser(intent, "Share URL")
                )
            }
        }
}
