/*
 * Shows and hides the soft keyboard through the InputMethodManager of the hosting activity. The
 * EditText helpers find that activity by unwrapping ContextWrapper layers and do nothing when none
 * is found. hideKeyboardFromContext instead casts the receiver directly, so it throws
 * ClassCastException for any non-Activity context.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.hideKeyboard() {
    val activity = context.findActivity() ?: return
    clearFocus()
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard(requestFocus: Boolean = true) {
    val activity = context.findActivity() ?: return
    if(requestFocus){
        requestFocus()
    }
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.hideKeyboardFromContext() {
    val activity = this as Activity
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view, a fresh unattached View stands in, and its null windowToken is passed
    // on.
    var view = activity.currentFocus
    if (null == view) {
        view = View(activity)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Follows the baseContext chain and returns null once a context that is not a wrapper is reached.
 */
private fun Context.findActivity(): Activity? {
    var context = this
    while (context is android.content.ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
