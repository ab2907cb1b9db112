/*
 * Contract of the transfers list: state holds the found ways as items, each with its rides, and
 * select reports a pressed way by its id.
 */
package app.transfers.ui

import app.content.ContentItem
import app.content.Icon
import com.arkivanov.decompose.value.Value

/** The list of found ways: pressing one selects it. */
interface TransfersView {
    fun select(id: String)

    val state: Value<State>

    /**
     * An empty item list is the starting value.
     */
    data class State(val items: List<Item> = emptyList())

    /** One way: its headline (time or fare), the unit under it and its rides. */
    data class Item(val id: String, val title: String, val summary: String, val transfers: List<Transfer>)

    /** One ride of a way; only number may be null. */
    data class Transfer(val id: Int, val icon: Icon, val number: ContentItem.Route?, val top: String, val bottom: String)
}
