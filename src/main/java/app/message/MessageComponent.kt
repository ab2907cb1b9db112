/*
 * State's message is null by default, meaning no banner is shown. A Message carries an id, a
 * header, a description and the containsUrl flag.
 */
package app.message

import com.arkivanov.decompose.value.Value

/**
 * The message banner: the message shown, if any; close hides it, dismiss opens it.
 */
interface MessageComponent {
    val state: Value<State>

    fun close()

    fun dismiss()

    data class Message(
        val id: Int,
        val header: String,
        val description: String,
        val containsUrl: Boolean,
    )

    data class State(
        val message: Message? = null,
    )
}
