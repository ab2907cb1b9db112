/*
 * A one-method contract for locale-aware contexts.
 */
package locale

import android.content.Context

/** Gives a context whose resources use the app's chosen locale. */
interface LocaleContextProvider {
    /**
     * Callers use the returned context in place of the one they pass.
     */
    fun wrapContext(context: Context): Context
}
