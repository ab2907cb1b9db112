package notifications

import android.content.Context
import android.widget.Toast

/** Shows the user a short message over the screen. */
class Notifier(private val context: Context) {
    fun show(message: String, long: Boolean) {
        Toast.makeText(context, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
