/*
 * Names the reorder list's state and adds a no-argument factory for its empty form.
 */
package app.reorder

typealias ReorderState = ReorderableList.ReorderState

/** The empty state: no items, dragging off (the defaults of [ReorderableList.ReorderState]). */
fun ReorderState(): ReorderState = ReorderableList.ReorderState(emptyList<String>(), false)
