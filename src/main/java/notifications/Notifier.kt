/*
 * A thin wrapper over Toast that holds the context it shows with.
 */
package notifications

import android.content.Context
import android.widget.Toast
import dev.icerock.moko.resources.StringResource

/** Shows the user a short message over the screen. */
class Notifier(private val context: Context) {
    /**
     * long picks LENGTH_LONG over LENGTH_SHORT. Toast needs a thread with a Looper, normally the
     * main thread.
     */
    fun show(message: String, long: Boolean) {
        Toast.makeText(context, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * Resolves the resource with this class's context, so the text follows that context's
     * resources.
     */
    fun show(message: StringResource, long: Boolean) {
        show(message.getString(context), long)
    }
}
