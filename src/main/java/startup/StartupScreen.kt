/*
 * setTheme must run before the activity inflates views, or they keep the launch theme.
 */
package startup

import android.app.Activity
import com.fenlazo.R

/** The start window: an activity leaves the launch look for the app's own theme before it draws. */
object StartupScreen {
    fun install(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
