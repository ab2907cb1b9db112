/*
 * Adapts a title and a lambda to ActionItem; run invokes the lambda on every call.
 */
package app.action.impl

import app.action.ActionItem

/** An item with a title that runs the given action, as the retry row of an error. */
class DefaultActionItem(
    private val title: String?,
    private val playback: () -> Unit,
) : ActionItem {
    override fun getTitle(): String? = title

    override fun run() {
        playback()
    }
}
