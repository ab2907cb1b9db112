/*
 * Hands a prepared message to whatever mail app the user picks.
 */
package email

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the user's mail app on a new message to [address] with [body] as its text. */
class EmailSender(private val context: Context) {
    fun send(address: String, body: String) {
        // ACTION_SENDTO with a mailto: URI offers only mail apps. NEW_TASK is needed because the
        // context may not be an Activity.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no app that handles mailto: links, startActivity throws ActivityNotFoundException,
        // and it reaches the caller.
        context.startActivity(intent)
    }
}
