/*
 * select receives an index into actions, so the order of that list is what callers rely on.
 */
package app.menu

import dev.icerock.moko.resources.StringResource

/**
 * The options of a list row, shown as a popup menu: one entry per title, in order; choosing the
 * entry at a position hands that position back.
 */
interface PopupMenuAction {
    val actions: List<StringResource>

    fun select(position: Int)
}
